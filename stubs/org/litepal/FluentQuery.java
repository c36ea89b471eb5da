package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the LitePal stand-in: a query over a model class's table in a given order.
 */
public class FluentQuery {

    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.tableOf(type).query(type.getSimpleName(), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : LitePal.columns(type)) {
                    // Reads every column as a string; LitePal converts each column to its field's
                    // type.
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
