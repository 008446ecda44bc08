// Stand-in for xUtils 2's DbUtils (not served by any registry), written from the tree's calls:
// an object mapper over android.database.sqlite.SQLiteDatabase. A class's table is named by
// @Table (or the class's simple name) and created on first use; its columns are the fields that
// are neither static nor @Transient and have a storable type (String, the number types, boolean,
// Date, byte[], enums; others, such as String[], are not stored), named by @Column or the field
// name. The key is the @Id field, else a field named id or _id; an int/long key without
// @NoAutoIncrement is assigned by the database on save. Every value goes to SQLite as a bound
// argument; booleans are stored as 0/1, Dates as milliseconds, enums by ordinal (for
// HttpHandler.State, its value()); a NULL column leaves the field as the constructor set it.
// Errors come back as DbException.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DbUtils {
    private static final HashMap<String, DbUtils> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new ConcurrentHashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> createdTables = Collections.synchronizedSet(new HashSet<>());

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** One instance per database file, opened at context.getDatabasePath(dbName). */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    // ---- writing

    /** Inserts the entity; a database-assigned id is set back on it. */
    public void save(Object entity) throws DbException {
        try {
            insert(entity, false);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        inTransaction(entities, false);
    }

    /** Inserts the entity, or replaces the row with the same id. */
    public void saveOrUpdate(Object entity) throws DbException {
        try {
            insert(entity, true);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        inTransaction(entities, true);
    }

    /** Writes the named columns (all but the id when none are named) to the row with the entity's id. */
    public void update(Object entity, String... columnNames) throws DbException {
        try {
            TableInfo table = table(entity.getClass());
            Object id = table.id.get(entity);
            if (id == null) {
                throw new DbException("update: " + table.name + " entity has no id");
            }
            update(entity, WhereBuilder.b(table.id.name, "=", id), columnNames);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /** Writes the named columns (all but the id when none are named) to the rows whereBuilder picks. */
    public void update(Object entity, WhereBuilder whereBuilder, String... columnNames) throws DbException {
        try {
            TableInfo table = table(entity.getClass());
            Set<String> wanted = new HashSet<>(Arrays.asList(columnNames));
            StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.name)).append(" SET ");
            List<Object> args = new ArrayList<>();
            for (ColumnInfo column : table.columns) {
                if (wanted.isEmpty() ? column == table.id : !wanted.contains(column.name)) {
                    continue;
                }
                sql.append(args.isEmpty() ? "" : ", ").append(quote(column.name)).append(" = ?");
                args.add(column.get(entity));
            }
            if (args.isEmpty()) {
                return;
            }
            appendWhere(sql, args, whereBuilder);
            execute(sql.toString(), args);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            TableInfo table = table(entity.getClass());
            deleteById(entity.getClass(), table.id.get(entity));
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        try {
            delete(entityType, WhereBuilder.b(table(entityType).id.name, "=", idValue));
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        try {
            StringBuilder sql = new StringBuilder("DELETE FROM ").append(quote(table(entityType).name));
            List<Object> args = new ArrayList<>();
            appendWhere(sql, args, whereBuilder);
            execute(sql.toString(), args);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void dropTable(Class<?> entityType) throws DbException {
        try {
            String name = tableInfo(entityType).name;
            database.execSQL("DROP TABLE IF EXISTS " + quote(name));
            createdTables.remove(name);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            execute(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    // ---- reading

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        try {
            return findFirst(Selector.from(entityType).where(table(entityType).id.name, "=", idValue));
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /** The first row, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<?> rows = findAll(selector.limit(1));
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    /** Every row, as new entities of the selector's class; empty when none match. */
    @SuppressWarnings("rawtypes")
    public List findAll(Selector selector) throws DbException {
        List<Object> result = new ArrayList<>();
        try {
            // A table that does not exist yet is created here and an empty list returned; xUtils'
            // findAll returns null in that case, and an empty list only when the table exists and
            // no rows match.
            TableInfo table = table(selector.getEntityType());
            java.lang.reflect.Constructor<?> constructor = table.constructor();
            try (Cursor cursor = query(selector.toSqlInfo(table.name, "*"))) {
                while (cursor.moveToNext()) {
                    Object entity = constructor.newInstance();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        ColumnInfo column = table.byName.get(cursor.getColumnName(i));
                        if (column != null) {
                            column.read(entity, cursor, i);
                        }
                    }
                    result.add(entity);
                }
            }
        } catch (Exception e) {
            throw wrap(e);
        }
        return result;
    }

    public long count(Selector selector) throws DbException {
        try {
            TableInfo table = table(selector.getEntityType());
            try (Cursor cursor = query(selector.toSqlInfo(table.name, "COUNT(*)"))) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            }
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /** The first row's selected columns as text, or null. */
    public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
        List<DbModel> rows = findDbModelAll(selector);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        List<DbModel> result = new ArrayList<>();
        try {
            TableInfo table = table(selector.getEntityType());
            try (Cursor cursor = query(selector.toSqlInfo(table.name))) {
                while (cursor.moveToNext()) {
                    DbModel model = new DbModel();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        model.add(cursor.getColumnName(i), cursor.getString(i));
                    }
                    result.add(model);
                }
            }
        } catch (Exception e) {
            throw wrap(e);
        }
        return result;
    }

    // ---- internals

    private void insert(Object entity, boolean replace) throws Exception {
        TableInfo table = table(entity.getClass());
        Object id = table.id.get(entity);
        // An auto-increment id is written back after every insert here, from save and saveAll as
        // well as saveOrUpdate; xUtils' save and saveAll leave the entity's id field unchanged,
        // and only saveBindingId and saveOrUpdate set it.
        boolean assignId = table.id.autoIncrement
                && (!replace || id == null || ((Number) id).longValue() <= 0);
        List<String> names = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (ColumnInfo column : table.columns) {
            if (column == table.id && assignId) {
                continue;
            }
            names.add(quote(column.name));
            args.add(column.get(entity));
        }
        String sql = (replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ") + quote(table.name)
                + " (" + String.join(", ", names) + ") VALUES ("
                + String.join(", ", Collections.nCopies(names.size(), "?")) + ")";
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            long rowId = statement.executeInsert();
            if (assignId) {
                table.id.set(entity, rowId);
            }
        }
    }

    private void inTransaction(List<?> entities, boolean replace) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            // The whole list always goes in one transaction, so one failing row rolls back all the
            // others; xUtils uses a transaction only after configAllowTransaction(true) and
            // otherwise keeps the rows written before the failure.
            database.beginTransaction();
            try {
                for (Object entity : entities) {
                    insert(entity, replace);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    private static void appendWhere(StringBuilder sql, List<Object> args, WhereBuilder whereBuilder) {
        if (whereBuilder != null && whereBuilder.getWhereClause().length() > 0) {
            sql.append(" WHERE ").append(whereBuilder.getWhereClause());
            args.addAll(whereBuilder.getBindArgs());
        }
    }

    private void execute(String sql, List<Object> args) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bind(statement, args);
            statement.execute();
        }
    }

    private Cursor query(SqlInfo sqlInfo) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, sqlInfo.getBindArgs());
            return new SQLiteCursor(driver, editTable, query);
        }, sqlInfo.getSql(), null, null);
    }

    /** Binds each value by its stored form: boolean 0/1, Date millis, enum ordinal. */
    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value instanceof Boolean) {
                value = (Boolean) value ? 1L : 0L;
            } else if (value instanceof Date) {
                value = ((Date) value).getTime();
            } else if (value instanceof Enum) {
                value = (long) ((Enum<?>) value).ordinal();
            }
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }

    /** The class's table, created in the database if this instance has not done so yet. */
    private TableInfo table(Class<?> entityType) {
        // Finds, updates and deletes create a missing table here just as saves do; xUtils creates
        // tables only when saving and lets the other calls return early on a missing table.
        TableInfo table = tableInfo(entityType);
        if (!createdTables.contains(table.name)) {
            database.execSQL(table.createSql);
            createdTables.add(table.name);
        }
        return table;
    }

    private static TableInfo tableInfo(Class<?> entityType) {
        TableInfo table = TABLES.get(entityType);
        if (table == null) {
            table = new TableInfo(entityType);
            TABLES.put(entityType, table);
        }
        return table;
    }

    private static String quote(String name) {
        return "`" + name + "`";
    }

    private static DbException wrap(Exception e) {
        return e instanceof DbException ? (DbException) e : new DbException(e);
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        final List<ColumnInfo> columns = new ArrayList<>();
        final Map<String, ColumnInfo> byName = new HashMap<>();
        final ColumnInfo id;
        final String createSql;

        TableInfo(Class<?> type) {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            name = annotation == null || annotation.name().isEmpty() ? type.getSimpleName() : annotation.name();
            Map<String, ColumnInfo> found = new LinkedHashMap<>();
            ColumnInfo idColumn = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                            || field.isAnnotationPresent(Transient.class) || !ColumnInfo.storable(field.getType())) {
                        continue;
                    }
                    ColumnInfo column = new ColumnInfo(field);
                    if (found.containsKey(column.name)) {
                        continue; // a subclass field hides the superclass one
                    }
                    found.put(column.name, column);
                    if (field.isAnnotationPresent(Id.class)
                            || idColumn == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        idColumn = column;
                    }
                }
            }
            if (idColumn == null) {
                throw new IllegalArgumentException(type.getName() + " has no @Id, id or _id field");
            }
            id = idColumn;
            Class<?> idType = id.field.getType();
            id.autoIncrement = !id.field.isAnnotationPresent(NoAutoIncrement.class)
                    && (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class);
            columns.addAll(found.values());
            byName.putAll(found);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            sql.append(quote(id.name)).append(id.autoIncrement ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + id.sqlType + " PRIMARY KEY");
            for (ColumnInfo column : columns) {
                if (column != id) {
                    sql.append(", ").append(quote(column.name)).append(' ').append(column.sqlType).append(column.defaultClause());
                }
            }
            createSql = sql.append(')').toString();
        }

        java.lang.reflect.Constructor<?> constructor() throws NoSuchMethodException {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor;
        }
    }

    private static final class ColumnInfo {
        final Field field;
        final String name;
        final String sqlType;
        boolean autoIncrement;

        ColumnInfo(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column annotation = field.getAnnotation(Column.class);
            name = annotation == null || annotation.column().isEmpty() ? field.getName() : annotation.column();
            Class<?> t = field.getType();
            sqlType = t == String.class ? "TEXT" : t == byte[].class ? "BLOB"
                    : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : "INTEGER";
        }

        static boolean storable(Class<?> t) {
            return t.isPrimitive() && t != char.class && t != void.class || t.isEnum() || t == String.class
                    || t == byte[].class || t == Date.class || t == Boolean.class
                    || Number.class.isAssignableFrom(t) && t.getName().startsWith("java.lang.");
        }

        /** The @Column default as an SQL literal ("true"/"false" as 1/0 on boolean columns). */
        String defaultClause() {
            Column annotation = field.getAnnotation(Column.class);
            String value = annotation == null ? "" : annotation.defaultValue();
            if (value.isEmpty()) {
                return "";
            }
            Class<?> t = field.getType();
            if (t == boolean.class || t == Boolean.class) {
                return " DEFAULT " + (Boolean.parseBoolean(value) ? 1 : 0);
            }
            if (!"TEXT".equals(sqlType) && value.matches("-?[0-9]+(\\.[0-9]+)?")) {
                return " DEFAULT " + value;
            }
            return " DEFAULT '" + value.replace("'", "''") + "'";
        }

        Object get(Object entity) throws IllegalAccessException {
            return field.get(entity);
        }

        /** Sets a database-assigned row id on the key field. */
        void set(Object entity, long rowId) throws IllegalAccessException {
            Class<?> t = field.getType();
            field.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
        }

        /** Copies the cursor's column into the field; NULL leaves the field as constructed. */
        void read(Object entity, Cursor cursor, int index) throws IllegalAccessException {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                return;
            }
            Object value;
            if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getLong(index) != 0;
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == Date.class) {
                value = new Date(cursor.getLong(index));
            } else if (t == byte[].class) {
                value = cursor.getBlob(index);
            } else if (t.isEnum()) {
                Object[] constants = t.getEnumConstants();
                int ordinal = cursor.getInt(index);
                value = ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
            } else {
                return;
            }
            field.set(entity, value);
        }
    }
}
