package app.table;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class TableTest {

    @Test
    public void fieldOffsets() {
        ByteBuffer bb = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // vtable at 0: its size 6, table size 8, field 0 at +4; table at 8: offset back to the vtable, then 42
        bb.putShort(0, (short) 6).putShort(2, (short) 8).putShort(4, (short) 4).putInt(8, 8).putInt(12, 42);
        Table table = new Table() { };
        table.init(8, bb);
        assertEquals(4, table.fieldOffset(4));
        assertEquals(42, bb.getInt(table.tablePos + table.fieldOffset(4)));
        assertEquals(0, table.fieldOffset(6));
    }
}
