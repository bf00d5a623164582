package data.pinned;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.i0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l0.l_2;

import m2.q_2;

import p0.k_2;

import p2.d_2;

public final class PinnedConversionDaoImpl implements PinnedConversionDao {
    private final i0_2 database;
    private final l0.h_2<DisplayItem> insertionAdapter;
    private final l0.g_2<DisplayItem> deletionAdapter;
    private final l0.g_2<DisplayItem> updateAdapter;

    public PinnedConversionDaoImpl(i0_2 roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new l0.h_2<DisplayItem>(roomDatabase) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `PINNED_CONVERSIONS` (`fromResize`,`toResize`,`fromItem`,`toItem`,`ingredientResId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void g(k_2 statement, DisplayItem item) {
                if (item.getFromResize() == null) {
                    statement.A(1);
                } else {
                    statement.p(1, item.getFromResize());
                }
                if (item.getToResize() == null) {
                    statement.A(2);
                } else {
                    statement.p(2, item.getToResize());
                }
                if (item.getFromItem() == null) {
                    statement.A(3);
                } else {
                    statement.p(3, item.getFromItem());
                }
                if (item.getToItem() == null) {
                    statement.A(4);
                } else {
                    statement.p(4, item.getToItem());
                }
                if (item.getIngredientResId() == null) {
                    statement.A(5);
                } else {
                    statement.q(5, item.getIngredientResId().intValue());
                }
                statement.q(6, item.getId());
            }
        };
        deletionAdapter = new l0.g_2<DisplayItem>(roomDatabase) {
            @Override
            public String d() {
                return "DELETE FROM `PINNED_CONVERSIONS` WHERE `id` = ?";
            }

            @Override
            public void g(k_2 statement, DisplayItem item) {
                statement.q(1, item.getId());
            }
        };
        updateAdapter = new l0.g_2<DisplayItem>(roomDatabase) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `PINNED_CONVERSIONS` SET `fromResize` = ?,`toResize` = ?,`fromItem` = ?,`toItem` = ?,`ingredientResId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void g(k_2 statement, DisplayItem item) {
                if (item.getFromResize() == null) {
                    statement.A(1);
                } else {
                    statement.p(1, item.getFromResize());
                }
                if (item.getToResize() == null) {
                    statement.A(2);
                } else {
                    statement.p(2, item.getToResize());
                }
                if (item.getFromItem() == null) {
                    statement.A(3);
                } else {
                    statement.p(3, item.getFromItem());
                }
                if (item.getToItem() == null) {
                    statement.A(4);
                } else {
                    statement.p(4, item.getToItem());
                }
                if (item.getIngredientResId() == null) {
                    statement.A(5);
                } else {
                    statement.q(5, item.getIngredientResId().intValue());
                }
                statement.q(6, item.getId());
                statement.q(7, item.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(DisplayItem item, d_2<? super q_2> continuation) {
        return l0.f_2.b(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() {
                database.e();
                try {
                    insertionAdapter.h(item);
                    database.D();
                    return q_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(d_2<? super List<DisplayItem>> continuation) {
        l_2 query = l_2.c("SELECT * FROM PINNED_CONVERSIONS", 0);
        CancellationSignal signal = n0.c_2.a();
        return l0.f_2.a(this.database, false, signal, new Callable<List<DisplayItem>>() {
            @Override
            public List<DisplayItem> call() {
                Cursor cursor = n0.c_2.c(database, query, false, null);
                List<DisplayItem> list;
                try {
                    int fromResizeIndex = n0.b_2.e(cursor, "fromResize");
                    int toResizeIndex = n0.b_2.e(cursor, "toResize");
                    int fromItemIndex = n0.b_2.e(cursor, "fromItem");
                    int toItemIndex = n0.b_2.e(cursor, "toItem");
                    int ingredientResIdIndex = n0.b_2.e(cursor, "ingredientResId");
                    int idIndex = n0.b_2.e(cursor, "id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fromResize = cursor.isNull(fromResizeIndex) ? null : cursor.getString(fromResizeIndex);
                        String toResize = cursor.isNull(toResizeIndex) ? null : cursor.getString(toResizeIndex);
                        String fromItem = cursor.isNull(fromItemIndex) ? null : cursor.getString(fromItemIndex);
                        String toItem = cursor.isNull(toItemIndex) ? null : cursor.getString(toItemIndex);
                        Integer ingredientResId = cursor.isNull(ingredientResIdIndex) ? null : Integer.valueOf(cursor.getInt(ingredientResIdIndex));
                        DisplayItem item = new DisplayItem(fromResize, toResize, fromItem, toItem, ingredientResId);
                        item.setId(cursor.getInt(idIndex));
                        list.add(item);
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object update(DisplayItem item, d_2<? super q_2> continuation) {
        return l0.f_2.b(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() {
                database.e();
                try {
                    updateAdapter.h(item);
                    database.D();
                    return q_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(DisplayItem item, d_2<? super q_2> continuation) {
        return l0.f_2.b(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() {
                database.e();
                try {
                    deletionAdapter.h(item);
                    database.D();
                    return q_2.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }
}
