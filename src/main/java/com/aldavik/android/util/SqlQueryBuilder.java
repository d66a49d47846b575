package com.aldavik.android.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects a table, where clauses and their arguments, then runs a query, update or delete with
 * them. Values are always passed as arguments.
 */
public class SqlQueryBuilder {

    private String table;

    private final StringBuilder selection = new StringBuilder();

    private final List<String> selectionArgs = new ArrayList<>();

    private final Map<String, String> columnTables = new LinkedHashMap<>();

    public SqlQueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    /**
     * Adds a clause ANDed with the earlier ones; its arguments follow theirs. A null or empty
     * selection adds nothing.
     */
    public SqlQueryBuilder where(String selection, String[] selectionArgs) {
        if (selection == null || selection.isEmpty()) {
            return this;
        }
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        this.selection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            Collections.addAll(this.selectionArgs, selectionArgs);
        }
        return this;
    }

    /**
     * Qualifies a bare column of that name in the projection and selection with the table.
     */
    public SqlQueryBuilder mapToTable(String column, String table) {
        columnTables.put(column, table);
        return this;
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String orderBy) {
        String[] columns = null;
        if (projection != null) {
            columns = new String[projection.length];
            for (int i = 0; i < projection.length; i++) {
                columns[i] = mapColumns(projection[i]);
            }
        }
        return db.query(table, columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, getSelection(), getSelectionArgs());
    }

    private String getSelection() {
        return selection.length() > 0 ? mapColumns(selection.toString()) : null;
    }

    private String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    /**
     * Replaces each whole-word mapped column not preceded by a dot with "table.column".
     */
    private String mapColumns(String sql) {
        for (Map.Entry<String, String> entry : columnTables.entrySet()) {
            String column = entry.getKey();
            Pattern pattern = Pattern.compile("(?<![\\w.])" + Pattern.quote(column) + "(?!\\w)");
            sql = pattern.matcher(sql).replaceAll(Matcher.quoteReplacement(entry.getValue() + "." + column));
        }
        return sql;
    }
}
