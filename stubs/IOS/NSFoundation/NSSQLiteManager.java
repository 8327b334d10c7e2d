/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.NSFoundation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores objects in the table named by their class, each public field in the column of its name,
 * and the row's id in the field rowid.
 */
public class NSSQLiteManager {

    public static NSSQLiteManager instance;
    SQLiteDatabase database;

    /** Opens the database and runs the create statements, on every open. */
    public NSSQLiteManager(Context context, String databaseName, String... createStatements) {
        database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        for (String statement : createStatements) {
            database.execSQL(statement);
        }
    }

    public List<Object> getAllEntity(String table, String selection, String[] selectionArgs, Class<?> entityClass) {
        List<Object> entities = new ArrayList<>();
        try (Cursor cursor = database.query(table, new String[]{"rowid", "*"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                Object entity = entityClass.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = entityClass.getField(cursor.getColumnName(i));
                    field.set(entity, field.getType() == long.class ? (Object) cursor.getLong(i) : cursor.getString(i));
                }
                entities.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return entities;
    }

    /** Inserts an object that has no row yet (rowid 0), else changes its row. */
    public void saveObject(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : object.getClass().getFields()) {
                if (field.getType() == String.class) {
                    values.put(field.getName(), (String) field.get(object));
                }
            }
            Field rowid = object.getClass().getField("rowid");
            if (rowid.getLong(object) == 0) {
                rowid.setLong(object, database.insert(table(object), null, values));
            } else {
                database.update(table(object), values, "rowid=?", rowidArgs(object));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteObject(Object object) {
        database.delete(table(object), "rowid=?", rowidArgs(object));
    }

    private String table(Object object) {
        return object.getClass().getSimpleName();
    }

    private String[] rowidArgs(Object object) {
        try {
            return new String[]{String.valueOf(object.getClass().getField("rowid").getLong(object))};
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
