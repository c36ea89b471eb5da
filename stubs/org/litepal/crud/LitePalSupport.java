package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Part of the LitePal stand-in: the base of a model class, whose save() inserts its fields as a new
 * row of the class's table.
 */
public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike LitePal, the new row id is not kept on the object.
        return LitePal.tableOf(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }
}
