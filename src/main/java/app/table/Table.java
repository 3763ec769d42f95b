package app.table;

import java.nio.ByteBuffer;

import p3.e_2;

public abstract class Table {
  public int tablePos;

  /** The underlying data */
  public Object buffer;

  /** Used to hold the start of the vtable. */
  public int vtableStart;

  /** Used to hold the size of the vtable. */
  public int vtableLength;

  /** Look up a field in the vtable, return an offset into the object, or 0 if the field is not
      present. */
  public final int fieldOffset(int vtable_offset) {
    return vtable_offset < vtableLength ? ((ByteBuffer) buffer).getShort(vtableStart + vtable_offset) : 0;
  }

  /** Points this table at the given position in the buffer, or clears it when the buffer is null. */
  public final void init(int _i, ByteBuffer _bb) {
    buffer = _bb;
    if(buffer != null) {
      tablePos = _i;
      vtableStart = tablePos - ((ByteBuffer) buffer).getInt(tablePos);
      vtableLength = ((ByteBuffer) buffer).getShort(vtableStart);
    } else {
      tablePos = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  /** Creates the shared instance on first use. */
  public Table() {
    if(null == e_2.a){
      e_2.a = new e_2();
    }
  }
}
