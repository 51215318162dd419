/*
 * Maps UserBean to the USER_BEAN table for greenDAO: createTable defines 24 columns, Properties
 * names them with ordinals 0 to 23, bindValues writes an entity into an insert statement and
 * readEntity fills one from a cursor row. All three must keep the same column order. Bind indices
 * are one-based (ordinal + 1), while cursor reads are zero-based from an offset. Strings map to
 * nullable TEXT, while the long, int and boolean fields map to INTEGER NOT NULL and are always
 * written. The key methods return null or false, so greenDAO treats every row as keyless.
 */
package com.renrano.gb.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renrano.gb.model.domain.member.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN", written the way greenDAO generates it. UserBean has no primary key,
 * so the key is always null (as greenDAO does for entities without one): rows can be inserted,
 * queried and deleted all at once, but not loaded, updated or deleted one by one.
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so renaming one
     * requires changing the other.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag (false for every column)
         * and column name; the ordinal is the zero-based cursor index, so CustNo is read at offset
         * + 0 and bound at index 1.
         */
        public final static Property CustNo = new Property(0, String.class, "custNo", false, "CUST_NO");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property Hobby = new Property(7, String.class, "hobby", false, "HOBBY");
        public final static Property Location = new Property(8, String.class, "location", false, "LOCATION");
        public final static Property HeadPath = new Property(9, String.class, "headPath", false, "HEAD_PATH");
        public final static Property Background = new Property(10, String.class, "background", false, "BACKGROUND");
        public final static Property RegisterFrom = new Property(11, String.class, "registerFrom", false, "REGISTER_FROM");
        public final static Property Level = new Property(12, String.class, "level", false, "LEVEL");
        public final static Property LoveLife = new Property(13, String.class, "loveLife", false, "LOVE_LIFE");
        public final static Property Signs = new Property(14, String.class, "signs", false, "SIGNS");
        public final static Property Hometown = new Property(15, String.class, "hometown", false, "HOMETOWN");
        public final static Property Height = new Property(16, String.class, "height", false, "HEIGHT");
        /**
         * GmtCreate, Birthday, Fans and Follows are primitive longs, so their columns are NOT NULL
         * and an unset value goes in as 0.
         */
        public final static Property GmtCreate = new Property(17, long.class, "gmtCreate", false, "GMT_CREATE");
        public final static Property Birthday = new Property(18, long.class, "birthday", false, "BIRTHDAY");
        public final static Property VoiceDescription = new Property(19, String.class, "voiceDescription", false, "VOICE_DESCRIPTION");
        public final static Property Verified = new Property(20, int.class, "verified", false, "VERIFIED");
        /**
         * Kept as a boolean in Java but stored as an INTEGER 0 or 1 (see bindValues and
         * readEntity).
         */
        public final static Property DoBanned = new Property(21, boolean.class, "doBanned", false, "DO_BANNED");
        public final static Property Fans = new Property(22, long.class, "fans", false, "FANS");
        public final static Property Follows = new Property(23, long.class, "follows", false, "FOLLOWS");
    }

    /**
     * The DaoConfig carries the open database and the column metadata of this DAO class.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_BEAN" and
        // does nothing on an existing table; with false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind indices below; the
        // TEXT columns allow NULL, and the INTEGER NOT NULL columns take the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"CUST_NO\" TEXT," + // 0: custNo
                "\"TYPE\" TEXT," + // 1: type
                "\"STATUS\" TEXT," + // 2: status
                "\"PHONE\" TEXT," + // 3: phone
                "\"USERNAME\" TEXT," + // 4: username
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"GENDER\" TEXT," + // 6: gender
                "\"HOBBY\" TEXT," + // 7: hobby
                "\"LOCATION\" TEXT," + // 8: location
                "\"HEAD_PATH\" TEXT," + // 9: headPath
                "\"BACKGROUND\" TEXT," + // 10: background
                "\"REGISTER_FROM\" TEXT," + // 11: registerFrom
                "\"LEVEL\" TEXT," + // 12: level
                "\"LOVE_LIFE\" TEXT," + // 13: loveLife
                "\"SIGNS\" TEXT," + // 14: signs
                "\"HOMETOWN\" TEXT," + // 15: hometown
                "\"HEIGHT\" TEXT," + // 16: height
                "\"GMT_CREATE\" INTEGER NOT NULL," + // 17: gmtCreate
                "\"BIRTHDAY\" INTEGER NOT NULL," + // 18: birthday
                "\"VOICE_DESCRIPTION\" TEXT," + // 19: voiceDescription
                "\"VERIFIED\" INTEGER NOT NULL," + // 20: verified
                "\"DO_BANNED\" INTEGER NOT NULL," + // 21: doBanned
                "\"FANS\" INTEGER NOT NULL," + // 22: fans
                "\"FOLLOWS\" INTEGER NOT NULL);"); // 23: follows
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // greenDAO may reuse a compiled statement across entities. Clearing first makes a skipped
        // null string bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Each nullable string is bound only when present; an unbound parameter inserts NULL,
        // which readEntity turns back into a null field.
        String custNo = entity.getCustNo();
        if (custNo != null) {
            stmt.bindString(1, custNo);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }

        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(8, hobby);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
        }

        String headPath = entity.getHeadPath();
        if (headPath != null) {
            // The bind index is the ordinal plus one: HeadPath has ordinal 9, so it binds to 10.
            stmt.bindString(10, headPath);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(11, background);
        }

        String registerFrom = entity.getRegisterFrom();
        if (registerFrom != null) {
            stmt.bindString(12, registerFrom);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(13, level);
        }

        String loveLife = entity.getLoveLife();
        if (loveLife != null) {
            stmt.bindString(14, loveLife);
        }

        String signs = entity.getSigns();
        if (signs != null) {
            stmt.bindString(15, signs);
        }

        String hometown = entity.getHometown();
        if (hometown != null) {
            stmt.bindString(16, hometown);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(17, height);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL; index 18
        // is GmtCreate's ordinal 17 plus one.
        stmt.bindLong(18, entity.getGmtCreate());
        stmt.bindLong(19, entity.getBirthday());

        String voiceDescription = entity.getVoiceDescription();
        if (voiceDescription != null) {
            stmt.bindString(20, voiceDescription);
        }
        stmt.bindLong(21, entity.getVerified());
        // The boolean becomes 1 or 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(22, entity.getDoBanned() ? 1L : 0L);
        stmt.bindLong(23, entity.getFans());
        // Index 24 is the last of the 24 columns, Follows with ordinal 23.
        stmt.bindLong(24, entity.getFollows());
    }

    /** The same bindings, through greenDAO's wrapper of the plain SQLite statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Lets greenDAO paths that hand over an Android SQLiteStatement reuse the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No key column exists, so greenDAO gets no key from a cursor row.
        return null;
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Always a new UserBean, filled in place by the overload below.
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // offset is the cursor index of this entity's first column, so the field with ordinal n is
        // read from offset + n; with offset 0, HeadPath (ordinal 9) comes from column 9. Nullable
        // strings check isNull first, so SQL NULL becomes a Java null.
        entity.setCustNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHobby(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackground(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRegisterFrom(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLevel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLoveLife(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSigns(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHometown(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHeight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // NOT NULL columns are read directly, without an isNull check.
        entity.setGmtCreate(cursor.getLong(offset + 17));
        entity.setBirthday(cursor.getLong(offset + 18));
        entity.setVoiceDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Verified is stored as INTEGER and read back with getInt, matching its int field.
        entity.setVerified(cursor.getInt(offset + 20));
        // Stored as 1 or 0; any non-zero value reads as true.
        entity.setDoBanned(cursor.getShort(offset + 21) != 0);
        entity.setFans(cursor.getLong(offset + 22));
        entity.setFollows(cursor.getLong(offset + 23));
    }

    /**
     * The SQLite row id of an insert is not stored on the entity, because UserBean has no key
     * field to hold it.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Long getKey(UserBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // Reports that no entity carries a key, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
