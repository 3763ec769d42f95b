/*
 * Implements several callback interfaces in one class, with the constructor's kind choosing what
 * apply does with a SQLite database or cursor. The network listener methods replace the shared
 * DefaultLists.items with a parsed list. The purchase methods set AdSettings.premiumState to 1 for
 * purchases that are not pending, acknowledging an unacknowledged "nanoprem" purchase first.
 */
package app.store;

import app.support.AcknowledgePurchaseContinuation;
import app.support.AdSettings;
import app.support.DefaultLists;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.lifecycle.a0_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.android.billingclient.api.Purchase;
import com.google.android.material.timepicker.a_2;

import e5.t_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m1.g_2;
import m1.j_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.dortetec.audaters.network.models.FavoriteApp;

import p3.h_2;

import kotlin.jvm.internal.Intrinsics;

/** Several callbacks merged into one class; {@code kind} selects what {@link #apply} does. */
public final class CallbackHandler implements EventStore.Function, Response.Listener<JSONArray>, Response.ErrorListener, j_2, m1.i_2 {
    /**
     * Fixed at construction; values 2 to 9 select a case in apply, and any other value, including
     * 0 and 1, takes the default branch.
     */
    public final int kind;
    public CallbackHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(Object input) {
        switch(this.kind){
            case 2:{
                // The join keeps only contexts that have at least one event, and DISTINCT stops a
                // context from appearing once per event; the rows are then mapped by a kind-6
                // handler.
                Cursor rawQuery = ((SQLiteDatabase)input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List)EventStore.tryWithCursor(rawQuery, new CallbackHandler(6));
            }
            case 3:{
                // Kinds 3 and 5 never return a value; they always throw, keeping the original
                // throwable as the cause.
                final Throwable cause = (Throwable)input;
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 4:{
                final Cursor cursor = (Cursor)input;
                // Reads the first column of the first row only; an empty cursor yields 0, whereas
                // kind 7 yields null so a caller can tell no row from a stored zero.
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                return 0L;
            }
            case 5:{
                final Throwable cause2 = (Throwable)input;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause2);
            }
            case 6:{
                final Cursor cursor2 = (Cursor)input;
                final ArrayList list = new ArrayList();
                while (cursor2.moveToNext()) {
                    final TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor2.getInt(2)));
                    final String string = cursor2.getString(3);
                    // Extras are stored as Base64 text; a null column stays null instead of being
                    // decoded.
                    builder.setExtras((string == null) ? null : Base64.decode(string, Base64.DEFAULT));
                    list.add(builder.build());
                }
                return list;
            }
            case 7:{
                final Cursor cursor3 = (Cursor)input;
                if (cursor3.moveToNext()) {
                    return cursor3.getLong(0);
                }
                return null;
            }
            case 8:{
                final Cursor cursor4 = (Cursor)input;
                // Counts rows without moving the cursor, while kind 9 advances it one row and
                // reports whether a row was there.
                return cursor4.getCount() > 0;
            }
            case 9:{
                final Cursor cursor5 = (Cursor)input;
                return cursor5.moveToNext();
            }
            default:{
                // Joins the first-column blobs of all rows in row order. The first loop sums their
                // lengths so the result is allocated once, and the second copies each blob at the
                // running offset; for blobs of 3 and 2 bytes the result has 5 bytes, with the
                // second blob starting at offset 3. An empty cursor gives a zero-length array.
                final Cursor cursor6 = (Cursor)input;
                final ArrayList list2 = new ArrayList();
                int n = 0;
                while (cursor6.moveToNext()) {
                    final byte[] blob = cursor6.getBlob(0);
                    list2.add(blob);
                    n += blob.length;
                }
                final byte[] array = new byte[n];
                int i = 0;
                int n2 = 0;
                while (i < list2.size()) {
                    final byte[] array2 = (byte[]) list2.get(i);
                    System.arraycopy(array2, 0, array, n2, array2.length);
                    n2 += array2.length;
                    ++i;
                }
                return array;
            }
        }
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Leaves DefaultLists.items unchanged, so a failed request keeps the current list.
        List<FavoriteApp> favorites=DefaultLists.items;
    }
    @Override
    public final void onResponse(final JSONArray jsonArray) {
        final List<FavoriteApp> items=DefaultLists.items;
        // A parameterized type token is needed because a plain List.class would lose the
        // FavoriteApp element type.
        final Type listType = TypeToken.getParameterized(List.class, FavoriteApp.class).getType();
        Intrinsics.checkNotNullExpressionValue(listType, "getParameterized(List::c\u2026riteApp::class.java).type");
        final List<FavoriteApp> items2 = (List<FavoriteApp>)new Gson().fromJson(jsonArray.toString(), listType);
        Intrinsics.checkNotNullExpressionValue(items2, "Gson().fromJson(response.toString(), token)");
        // Replaces the whole list rather than merging it with the old one.
        DefaultLists.items = items2;
    }
    @Override
    public final void onPurchasesUpdated(final g_2 billingResult, final List list) {
        final a0_2 state = AdSettings.liveData;
        a_2.j(billingResult, "billingResult");
        if (billingResult.a == 0 && list != null) {
            for (final Purchase purchase : (List<Purchase>) list) {
                a_2.i(purchase, "purchase");
                final Iterator<String> productIterator = ((ArrayList<String>) purchase.c()).iterator();
                while (productIterator.hasNext()) {
                    if (a_2.b(productIterator.next(), "nanoprem")) {
                        // Purchase state 4 marks a pending purchase
                        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                            // A missing acknowledged flag counts as true, so only an explicit
                            // false triggers an acknowledgement; the token comes from "token",
                            // falling back to "purchaseToken".
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                final m1.a_2 acknowledgeRequest = new m1.a_2(0);
                                acknowledgeRequest.purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                                h_2.C(t_2.a(e5.a0_2.b), null, new AcknowledgePurchaseContinuation(acknowledgeRequest, null), 3);
                            }
                            // Premium is set right after the acknowledgement is handed off,
                            // without waiting for it to finish.
                            AdSettings.premiumState.f(1);
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void onQueryPurchasesResponse(final g_2 result, final List list) {
        a_2.j(result, "queryResult");
        a_2.j(list, "list");
        if (result.a == 0) {
            for (final Purchase purchase : (List<Purchase>) list) {
                // Unlike onPurchasesUpdated, this skips the product id check and acknowledges
                // nothing; any purchase that is not pending and is acknowledged sets premium.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && purchase.c.optBoolean("acknowledged", true)) {
                    AdSettings.premiumState.f(1);
                }
            }
        }
    }
}
