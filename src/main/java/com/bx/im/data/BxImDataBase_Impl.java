/*
 * Room database implementation for nine IM tables. It builds the SQLite open helper, whose
 * delegate creates, drops, opens and validates the schema. It also creates the invalidation
 * tracker over the same table list, clears all rows on request, and hands out one lazily built DAO
 * per type. Room drives the delegate: createAllTables and onCreate run for a new file,
 * onPreMigrate and onValidateSchema run around migrations, and onOpen runs once the file is ready.
 * Each DAO getter caches its instance in a volatile field using double-checked locking on this.
 * Every method except the empty onPostMigrate first asks PatchDispatcher and, when the answer is
 * supported, returns that result without running its own body.
 */
package com.bx.im.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import im.dao.AuthorityDao;
import im.dao.AuthorityDaoImpl;
import im.dao.EggDao;
import im.dao.EmojiKeywordsMapDao;
import im.dao.EmojiKeywordsMapDaoImpl;
import im.dao.EmojiSearchConfigDao;
import im.dao.EmojiSearchConfigDaoImpl;
import im.dao.EmojiSearchDao;
import im.dao.EmojiSearchDaoImpl;
import im.dao.FileEntityDao;
import im.dao.FileEntityDaoImpl;
import im.dao.IMEggDao;
import im.dao.RecentEmojiDaoImpl;
import im.dao.RecentEmojisDao;
import im.dao.ThemeBubbleDao;
import im.dao.ThemeBubbleDaoImpl;

/**
 * The same nine table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Adding or renaming a table means changing each of
 * those places. It also means keeping the hash written into room_master_table equal to the
 * identity hash handed to RoomOpenHelper.
 */
public final class BxImDataBase_Impl extends BxImDataBase {
    /**
     * Written only by authorityDao(), which stores an AuthorityDaoImpl here. It is volatile so
     * that a reader outside the lock sees a fully constructed instance once the field is non-null.
     */
    public volatile AuthorityDao authorityDao;

    /**
     * Written only by eggDao(), which stores an IMEggDao here. It stays null until that getter is
     * first called.
     */
    public volatile EggDao eggDao;

    /**
     * Written only by emojiKeywordsMapDao(), which stores an EmojiKeywordsMapDaoImpl here.
     */
    public volatile EmojiKeywordsMapDao emojiKeywordsMapDao;

    /**
     * Written only by emojiSearchConfigDao(), which stores an EmojiSearchConfigDaoImpl here.
     */
    public volatile EmojiSearchConfigDao emojiSearchConfigDao;

    /**
     * Written only by emojiSearchDao(), which stores an EmojiSearchDaoImpl here.
     */
    public volatile EmojiSearchDao emojiSearchDao;

    /**
     * Written only by fileEntityDao(), which stores a FileEntityDaoImpl here.
     */
    public volatile FileEntityDao fileEntityDao;

    /**
     * Written only by recentEmojisDao(), which stores a RecentEmojiDaoImpl here.
     */
    public volatile RecentEmojisDao recentEmojisDao;

    /**
     * Written only by themeBubbleDao(), which stores a ThemeBubbleDaoImpl here.
     */
    public volatile ThemeBubbleDao themeBubbleDao;

    /**
     * Builds the open-helper configuration from Room's DatabaseConfiguration, using its context,
     * its file name and a RoomOpenHelper callback that wraps the schema delegate below. The helper
     * itself is then created by the factory that the configuration carries.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The dispatcher is consulted before anything else. When it reports isSupported, its
        // result is cast and returned, and the AppMethodBeat.i call below is never reached.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{configuration}, this, false, 215, 0);
        if (result.isSupported) {
            return (SupportSQLiteOpenHelper) result.result;
        }
        // In this class each AppMethodBeat.i call is matched by an AppMethodBeat.o with the same
        // number on every return path after it. A new early return has to add its own o call to
        // keep the pair balanced.
        AppMethodBeat.i(112950);
        // Delegate(9) gives Room schema version 9, which Room compares with the version stored in
        // the file to choose between create, migrate and plain open. The two strings closing the
        // RoomOpenHelper call are the identity hash and the legacy hash that RoomOpenHelper checks
        // against room_master_table.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            // Creates all nine tables and their indexes, then records the identity hash. IF NOT
            // EXISTS turns each statement into a no-op for objects already present. For the same
            // reason it will not alter an existing table whose columns differ from these
            // definitions.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(111784);
                // Only authorityId is the primary key; userId and toUid may be NULL. Each
                // permission flag is INTEGER NOT NULL and each matching Msg column is nullable
                // TEXT, which is the same notNull pattern onValidateSchema expects. `order` is an
                // SQL keyword, so the backtick quoting is required there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_authority` (`userId` TEXT, `toUid` TEXT, `sessionType` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `block` INTEGER NOT NULL, `blockMsg` TEXT, `chat` INTEGER NOT NULL, `chatMsg` TEXT, `voice` INTEGER NOT NULL, `voiceMsg` TEXT, `picture` INTEGER NOT NULL, `pictureMsg` TEXT, `photograph` INTEGER NOT NULL, `photographMsg` TEXT, `gift` INTEGER NOT NULL, `giftMsg` TEXT, `game` INTEGER NOT NULL, `gameMsg` TEXT, `voiceCall` INTEGER NOT NULL, `voiceCallMsg` TEXT, `videoCall` INTEGER NOT NULL, `videoCallMsg` TEXT, `card` INTEGER NOT NULL, `cardMsg` TEXT, `position` INTEGER NOT NULL, `positionMsg` TEXT, `order` INTEGER NOT NULL, `orderVisible` INTEGER NOT NULL, `orderMsg` TEXT, `gameCard` INTEGER NOT NULL, `gameCardMsg` TEXT, `inviteOrder` INTEGER NOT NULL, `inviteOrderVisible` INTEGER NOT NULL, `inviteOrderMsg` TEXT, `coupon` INTEGER NOT NULL, `couponVisible` INTEGER NOT NULL, `couponMsg` TEXT, `intimacy` INTEGER NOT NULL, `intimacyVisible` INTEGER NOT NULL, `intimacyMsg` TEXT, `groupBanned` INTEGER NOT NULL, `groupBannedMsg` TEXT, `userGroupBanned` INTEGER NOT NULL, `userGroupBannedMsg` TEXT, `sayHiWithGift` INTEGER NOT NULL, `sayHiWithGiftType` INTEGER NOT NULL, `authorityId` TEXT NOT NULL, PRIMARY KEY(`authorityId`))");
                // A composite, non-unique index with authorityId first, so it can also serve
                // lookups on authorityId alone. Uniqueness of authorityId comes from the primary
                // key, not from this index.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_im_authority_authorityId_updateTime` ON `im_authority` (`authorityId`, `updateTime`)");
                // entryId is the primary key and the only TEXT column declared NOT NULL. uid, text
                // and assetPath may all be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_recent_emojis` (`uid` TEXT, `updateTime` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `text` TEXT, `assetPath` TEXT, PRIMARY KEY(`entryId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_im_recent_emojis_entryId_updateTime` ON `im_recent_emojis` (`entryId`, `updateTime`)");
                // version is both the primary key and the only NOT NULL column; the two path
                // columns may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_search_config` (`version` INTEGER NOT NULL, `allSearchModelPath` TEXT, `keyWordMappingPath` TEXT, PRIMARY KEY(`version`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_im_emoji_search_config_version` ON `im_emoji_search_config` (`version`)");
                // uid is an AUTOINCREMENT key, so SQLite never hands out a number lower than one
                // it has already used, even after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_keywords_map` (`emojiIds` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT)");
                // The unique index rejects two rows that share the same non-null key. Because key
                // is nullable, SQLite still lets any number of rows hold NULL there.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_emoji_keywords_map_key` ON `im_emoji_keywords_map` (`key`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_search` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `catalog` TEXT, `chartlet` TEXT, `chartletExt` TEXT, `emojiId` TEXT, `tag` TEXT, `stickerUrl` TEXT, `id` TEXT, `appKitId` TEXT)");
                // Same rule as the keyword map: duplicate non-null appKitId values are rejected,
                // while NULL appKitId values may repeat.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_emoji_search_appKitId` ON `im_emoji_search` (`appKitId`)");
                // version is the primary key, and _id is kept distinct by the unique index on the
                // next line. As a result, both columns must be unique per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_egg_version` (`_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, PRIMARY KEY(`version`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_egg_version__id` ON `im_egg_version` (`_id`)");
                // _id is an AUTOINCREMENT key. keyword and image may be NULL, while startTime and
                // endTime are required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_egg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `image` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
                // A non-unique index on (_id, keyword); _id is already unique through the primary
                // key.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_im_egg__id_keyword` ON `im_egg` (`_id`, `keyword`)");
                // theme_id is the primary key; text_color and zip_url may be NULL, and
                // theme_status is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_theme_bubble` (`theme_id` TEXT NOT NULL, `text_color` TEXT, `zip_url` TEXT, `theme_status` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))");
                // onValidateSchema expects this unique index to exist in addition to the primary
                // key on theme_id, so removing it here would fail validation.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_theme_bubble_theme_id` ON `im_theme_bubble` (`theme_id`)");
                // All four columns are NOT NULL, and url is the key, so each url maps to at most
                // one stored file_path.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `im_files_life` (`url` TEXT NOT NULL, `file_path` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `survival_time` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                // Unique index on url that validation expects alongside the primary key.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_files_life_url` ON `im_files_life` (`url`)");
                // room_master_table is Room's own bookkeeping table, kept outside the nine data
                // tables that dropAllTables removes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42. Its hash must equal the
                // identity hash passed to RoomOpenHelper, or Room refuses to open the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97d7e340aa5952536896a79d9541be74')");
                AppMethodBeat.o(111784);
            }

            // Drops the nine data tables, leaving room_master_table in place, then reports the
            // destructive migration to each registered callback. Room calls this when it falls
            // back to rebuilding the schema, and createAllTables recreates the tables afterwards.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(112906);
                _db.execSQL("DROP TABLE IF EXISTS `im_authority`");
                _db.execSQL("DROP TABLE IF EXISTS `im_recent_emojis`");
                _db.execSQL("DROP TABLE IF EXISTS `im_emoji_search_config`");
                _db.execSQL("DROP TABLE IF EXISTS `im_emoji_keywords_map`");
                _db.execSQL("DROP TABLE IF EXISTS `im_emoji_search`");
                _db.execSQL("DROP TABLE IF EXISTS `im_egg_version`");
                _db.execSQL("DROP TABLE IF EXISTS `im_egg`");
                _db.execSQL("DROP TABLE IF EXISTS `im_theme_bubble`");
                _db.execSQL("DROP TABLE IF EXISTS `im_files_life`");
                // mCallbacks may be null when no callbacks were registered, hence the guard. The
                // list size is read once before the loop starts.
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
                AppMethodBeat.o(112906);
            }

            // Runs after createAllTables for a newly created file. It only forwards the event to
            // the registered callbacks.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(112907);
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
                AppMethodBeat.o(112907);
            }

            // Stores the database and starts the invalidation tracker before any callback runs. A
            // callback that queries or observes tables therefore already works against a tracked
            // database.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 3).isSupported) {
                    return;
                }
                AppMethodBeat.i(112908);
                // mDatabase is the handle RoomDatabase uses for its own operations from this point
                // on.
                mDatabase = _db;
                // Sets up the tracking state the invalidation tracker needs on this connection.
                // Observers registered through createInvalidationTracker's table list depend on
                // it.
                internalInitInvalidationTracker(_db);
                if(mCallbacks != null) {
                    for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
                AppMethodBeat.o(112908);
            }

            // Removes Room's FTS content-sync triggers before migrations run. This schema declares
            // no FTS table, and onPostMigrate below is empty, so nothing is recreated afterwards.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                if (PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 4).isSupported) {
                    return;
                }
                AppMethodBeat.i(112910);
                DBUtil.dropFtsSyncTriggers(_db);
                AppMethodBeat.o(112910);
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the nine tables in a fixed order. For each it builds the expected TableInfo
            // and compares it with the table as read from the file. The first mismatch returns an
            // invalid result carrying Expected and Found text, and the tables after it are not
            // checked.
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{_db}, this, false, 214, 5);
                if (result.isSupported) {
                    return (RoomOpenHelper.ValidationResult) result.result;
                }
                AppMethodBeat.i(112935);
                // Capacity 47 equals the number of columns put below. Each Column gives the name,
                // type, notNull flag and primary-key position, where 0 means not in the key and 1
                // means first key column. For example, sessionType INTEGER NOT NULL becomes
                // ("sessionType", "INTEGER", true, 0, ...), while nullable userId becomes
                // ("userId", "TEXT", false, 0, ...).
                HashMap<String, TableInfo.Column> _columnsIm_authority = new HashMap(47);
                _columnsIm_authority.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("toUid", new TableInfo.Column("toUid", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("blockMsg", new TableInfo.Column("blockMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("chat", new TableInfo.Column("chat", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("chatMsg", new TableInfo.Column("chatMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("voiceMsg", new TableInfo.Column("voiceMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("picture", new TableInfo.Column("picture", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("pictureMsg", new TableInfo.Column("pictureMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("photograph", new TableInfo.Column("photograph", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("photographMsg", new TableInfo.Column("photographMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("gift", new TableInfo.Column("gift", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("giftMsg", new TableInfo.Column("giftMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("game", new TableInfo.Column("game", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("gameMsg", new TableInfo.Column("gameMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("voiceCall", new TableInfo.Column("voiceCall", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("voiceCallMsg", new TableInfo.Column("voiceCallMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("videoCall", new TableInfo.Column("videoCall", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("videoCallMsg", new TableInfo.Column("videoCallMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("card", new TableInfo.Column("card", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("cardMsg", new TableInfo.Column("cardMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("positionMsg", new TableInfo.Column("positionMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("orderVisible", new TableInfo.Column("orderVisible", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("orderMsg", new TableInfo.Column("orderMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("gameCard", new TableInfo.Column("gameCard", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("gameCardMsg", new TableInfo.Column("gameCardMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("inviteOrder", new TableInfo.Column("inviteOrder", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("inviteOrderVisible", new TableInfo.Column("inviteOrderVisible", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("inviteOrderMsg", new TableInfo.Column("inviteOrderMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("coupon", new TableInfo.Column("coupon", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("couponVisible", new TableInfo.Column("couponVisible", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("couponMsg", new TableInfo.Column("couponMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("intimacy", new TableInfo.Column("intimacy", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("intimacyVisible", new TableInfo.Column("intimacyVisible", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("intimacyMsg", new TableInfo.Column("intimacyMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("groupBanned", new TableInfo.Column("groupBanned", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("groupBannedMsg", new TableInfo.Column("groupBannedMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("userGroupBanned", new TableInfo.Column("userGroupBanned", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("userGroupBannedMsg", new TableInfo.Column("userGroupBannedMsg", "TEXT", false, 0, null, 1));
                _columnsIm_authority.put("sayHiWithGift", new TableInfo.Column("sayHiWithGift", "INTEGER", true, 0, null, 1));
                _columnsIm_authority.put("sayHiWithGiftType", new TableInfo.Column("sayHiWithGiftType", "INTEGER", true, 0, null, 1));
                // The only entry with key position 1, matching PRIMARY KEY(`authorityId`) and its
                // TEXT NOT NULL declaration.
                _columnsIm_authority.put("authorityId", new TableInfo.Column("authorityId", "TEXT", true, 1, null, 1));
                // No table declares foreign keys, so every foreign-key set here is empty. A
                // REFERENCES clause added to createAllTables without a matching entry here would
                // make this check fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_authority = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_authority = new HashSet(1);
                // false marks the index as non-unique, matching the plain CREATE INDEX above. The
                // column list must follow the same order as in the SQL statement.
                _indicesIm_authority.add(new TableInfo.Index("index_im_authority_authorityId_updateTime", false, Arrays.asList("authorityId", "updateTime")));
                TableInfo _infoIm_authority = new TableInfo("im_authority", _columnsIm_authority, _foreignKeysIm_authority, _indicesIm_authority);
                // TableInfo.read builds the same structure from the schema actually stored in the
                // file. The equals call below therefore compares the columns, keys and indexes
                // found on disk with the expected ones.
                TableInfo _existingIm_authority = TableInfo.read(_db, "im_authority");
                // Room's RoomOpenHelper treats a false result as a failed schema check and reports
                // the message built on the next line.
                if (!_infoIm_authority.equals(_existingIm_authority)) {
                    // The message names the table and its entity class, then prints both
                    // structures so the mismatch can be read from the failure text.
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_authority(com.bx.im.data.Authority).\n Expected:\n" + _infoIm_authority + "\n Found:\n" + _existingIm_authority);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_recent_emojis = new HashMap(5);
                _columnsIm_recent_emojis.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                _columnsIm_recent_emojis.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                // entryId is the key column at position 1 and notNull, matching PRIMARY
                // KEY(`entryId`).
                _columnsIm_recent_emojis.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, 1));
                _columnsIm_recent_emojis.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsIm_recent_emojis.put("assetPath", new TableInfo.Column("assetPath", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_recent_emojis = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_recent_emojis = new HashSet(1);
                _indicesIm_recent_emojis.add(new TableInfo.Index("index_im_recent_emojis_entryId_updateTime", false, Arrays.asList("entryId", "updateTime")));
                TableInfo _infoIm_recent_emojis = new TableInfo("im_recent_emojis", _columnsIm_recent_emojis, _foreignKeysIm_recent_emojis, _indicesIm_recent_emojis);
                TableInfo _existingIm_recent_emojis = TableInfo.read(_db, "im_recent_emojis");
                if (!_infoIm_recent_emojis.equals(_existingIm_recent_emojis)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_recent_emojis(com.bx.im.data.RecentEmojis).\n Expected:\n" + _infoIm_recent_emojis + "\n Found:\n" + _existingIm_recent_emojis);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_emoji_search_config = new HashMap(3);
                // version has key position 1 and notNull true, and it is also the only column in
                // the non-unique index below.
                _columnsIm_emoji_search_config.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
                _columnsIm_emoji_search_config.put("allSearchModelPath", new TableInfo.Column("allSearchModelPath", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search_config.put("keyWordMappingPath", new TableInfo.Column("keyWordMappingPath", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_emoji_search_config = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_emoji_search_config = new HashSet(1);
                _indicesIm_emoji_search_config.add(new TableInfo.Index("index_im_emoji_search_config_version", false, Arrays.asList("version")));
                TableInfo _infoIm_emoji_search_config = new TableInfo("im_emoji_search_config", _columnsIm_emoji_search_config, _foreignKeysIm_emoji_search_config, _indicesIm_emoji_search_config);
                TableInfo _existingIm_emoji_search_config = TableInfo.read(_db, "im_emoji_search_config");
                if (!_infoIm_emoji_search_config.equals(_existingIm_emoji_search_config)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_emoji_search_config(com.bx.im.data.EmojiSearchConfig).\n Expected:\n" + _infoIm_emoji_search_config + "\n Found:\n" + _existingIm_emoji_search_config);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_emoji_keywords_map = new HashMap(3);
                _columnsIm_emoji_keywords_map.put("emojiIds", new TableInfo.Column("emojiIds", "TEXT", false, 0, null, 1));
                // The AUTOINCREMENT uid is described as INTEGER, notNull and key position 1;
                // AUTOINCREMENT itself does not appear in the Column.
                _columnsIm_emoji_keywords_map.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsIm_emoji_keywords_map.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_emoji_keywords_map = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_emoji_keywords_map = new HashSet(1);
                // true marks this index as unique, matching CREATE UNIQUE INDEX on key.
                _indicesIm_emoji_keywords_map.add(new TableInfo.Index("index_im_emoji_keywords_map_key", true, Arrays.asList("key")));
                TableInfo _infoIm_emoji_keywords_map = new TableInfo("im_emoji_keywords_map", _columnsIm_emoji_keywords_map, _foreignKeysIm_emoji_keywords_map, _indicesIm_emoji_keywords_map);
                TableInfo _existingIm_emoji_keywords_map = TableInfo.read(_db, "im_emoji_keywords_map");
                if (!_infoIm_emoji_keywords_map.equals(_existingIm_emoji_keywords_map)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_emoji_keywords_map(com.bx.im.data.EmojiKeywordsMap).\n Expected:\n" + _infoIm_emoji_keywords_map + "\n Found:\n" + _existingIm_emoji_keywords_map);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_emoji_search = new HashMap(10);
                // uid is again the key column at position 1, while type is the only other NOT NULL
                // column in this table.
                _columnsIm_emoji_search.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsIm_emoji_search.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsIm_emoji_search.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("chartlet", new TableInfo.Column("chartlet", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("chartletExt", new TableInfo.Column("chartletExt", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("emojiId", new TableInfo.Column("emojiId", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("stickerUrl", new TableInfo.Column("stickerUrl", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsIm_emoji_search.put("appKitId", new TableInfo.Column("appKitId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_emoji_search = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_emoji_search = new HashSet(1);
                // Unique, matching CREATE UNIQUE INDEX on appKitId.
                _indicesIm_emoji_search.add(new TableInfo.Index("index_im_emoji_search_appKitId", true, Arrays.asList("appKitId")));
                TableInfo _infoIm_emoji_search = new TableInfo("im_emoji_search", _columnsIm_emoji_search, _foreignKeysIm_emoji_search, _indicesIm_emoji_search);
                TableInfo _existingIm_emoji_search = TableInfo.read(_db, "im_emoji_search");
                if (!_infoIm_emoji_search.equals(_existingIm_emoji_search)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_emoji_search(com.bx.im.data.EmojiSearch).\n Expected:\n" + _infoIm_emoji_search + "\n Found:\n" + _existingIm_emoji_search);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_egg_version = new HashMap(3);
                // _id is notNull but has key position 0, because the key of im_egg_version is
                // version. The unique index added below is what keeps _id distinct.
                _columnsIm_egg_version.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, 1));
                _columnsIm_egg_version.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
                _columnsIm_egg_version.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_egg_version = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_egg_version = new HashSet(1);
                _indicesIm_egg_version.add(new TableInfo.Index("index_im_egg_version__id", true, Arrays.asList("_id")));
                TableInfo _infoIm_egg_version = new TableInfo("im_egg_version", _columnsIm_egg_version, _foreignKeysIm_egg_version, _indicesIm_egg_version);
                TableInfo _existingIm_egg_version = TableInfo.read(_db, "im_egg_version");
                if (!_infoIm_egg_version.equals(_existingIm_egg_version)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_egg_version(com.bx.im.data.IMEggVersion).\n Expected:\n" + _infoIm_egg_version + "\n Found:\n" + _existingIm_egg_version);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_egg = new HashMap(5);
                // In im_egg, unlike im_egg_version, _id is the key at position 1.
                _columnsIm_egg.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsIm_egg.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
                _columnsIm_egg.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsIm_egg.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsIm_egg.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_egg = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_egg = new HashSet(1);
                // Non-unique index over _id then keyword, in the same order as the SQL.
                _indicesIm_egg.add(new TableInfo.Index("index_im_egg__id_keyword", false, Arrays.asList("_id", "keyword")));
                TableInfo _infoIm_egg = new TableInfo("im_egg", _columnsIm_egg, _foreignKeysIm_egg, _indicesIm_egg);
                TableInfo _existingIm_egg = TableInfo.read(_db, "im_egg");
                if (!_infoIm_egg.equals(_existingIm_egg)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_egg(com.bx.im.data.IMEgg).\n Expected:\n" + _infoIm_egg + "\n Found:\n" + _existingIm_egg);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_theme_bubble = new HashMap(4);
                // theme_id is the key at position 1. The unique index on the same column is still
                // listed below and must exist in the file.
                _columnsIm_theme_bubble.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 1, null, 1));
                _columnsIm_theme_bubble.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, 1));
                _columnsIm_theme_bubble.put("zip_url", new TableInfo.Column("zip_url", "TEXT", false, 0, null, 1));
                _columnsIm_theme_bubble.put("theme_status", new TableInfo.Column("theme_status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_theme_bubble = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_theme_bubble = new HashSet(1);
                _indicesIm_theme_bubble.add(new TableInfo.Index("index_im_theme_bubble_theme_id", true, Arrays.asList("theme_id")));
                TableInfo _infoIm_theme_bubble = new TableInfo("im_theme_bubble", _columnsIm_theme_bubble, _foreignKeysIm_theme_bubble, _indicesIm_theme_bubble);
                TableInfo _existingIm_theme_bubble = TableInfo.read(_db, "im_theme_bubble");
                if (!_infoIm_theme_bubble.equals(_existingIm_theme_bubble)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_theme_bubble(com.bx.im.data.ThemeEntity).\n Expected:\n" + _infoIm_theme_bubble + "\n Found:\n" + _existingIm_theme_bubble);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                HashMap<String, TableInfo.Column> _columnsIm_files_life = new HashMap(4);
                _columnsIm_files_life.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                // file_path is notNull even though it is not part of the key, matching TEXT NOT
                // NULL in createAllTables.
                _columnsIm_files_life.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
                _columnsIm_files_life.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                _columnsIm_files_life.put("survival_time", new TableInfo.Column("survival_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIm_files_life = new HashSet(0);
                HashSet<TableInfo.Index> _indicesIm_files_life = new HashSet(1);
                _indicesIm_files_life.add(new TableInfo.Index("index_im_files_life_url", true, Arrays.asList("url")));
                TableInfo _infoIm_files_life = new TableInfo("im_files_life", _columnsIm_files_life, _foreignKeysIm_files_life, _indicesIm_files_life);
                TableInfo _existingIm_files_life = TableInfo.read(_db, "im_files_life");
                if (!_infoIm_files_life.equals(_existingIm_files_life)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "im_files_life(com.bx.im.data.FileEntity).\n Expected:\n" + _infoIm_files_life + "\n Found:\n" + _existingIm_files_life);
                    AppMethodBeat.o(112935);
                    return validationResult;
                }
                // Reached only after all nine comparisons pass. The null message is used only
                // here, since every failure path supplies its own text.
                RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
                AppMethodBeat.o(112935);
                return validationResult;
            }
        }, "97d7e340aa5952536896a79d9541be74", "323d2579b76ec3db6f2048efa7a90a19"));
        // The configured factory creates the actual helper; this method only supplies the name,
        // context and callback.
        SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(configBuilder.build());
        AppMethodBeat.o(112950);
        return openHelper;
    }

    /**
     * Registers the nine tables with Room's invalidation tracker so that observers of those tables
     * hear about writes. The shadow-table and view maps are empty because the schema declares no
     * FTS tables and no views. The array must list every table an observer may name.
     */
    @Override  // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 1);
        if (result.isSupported) {
            return (InvalidationTracker) result.result;
        }
        AppMethodBeat.i(112951);
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"im_authority", "im_recent_emojis", "im_emoji_search_config", "im_emoji_keywords_map", "im_emoji_search", "im_egg_version", "im_egg", "im_theme_bubble", "im_files_life"});
        AppMethodBeat.o(112951);
        return invalidationTracker;
    }

    /**
     * Double-checked lazy creation. The unlocked read of the volatile field returns the cached DAO
     * on the common path. The synchronized block then rechecks the field so that concurrent first
     * callers share a single AuthorityDaoImpl bound to this database.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public AuthorityDao authorityDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 3);
        if (result.isSupported) {
            return (AuthorityDao) result.result;
        }
        AppMethodBeat.i(112955);
        // This unqualified authorityDao is the same volatile field that the code below reads
        // through this.
        if(authorityDao != null) {
            AuthorityDao dao = this.authorityDao;
            AppMethodBeat.o(112955);
            return dao;
        }
        synchronized(this) {
            // Without this second check, two threads that both saw null above would each build and
            // publish their own DAO.
            if(this.authorityDao == null) {
                this.authorityDao = new AuthorityDaoImpl(this);
            }
            AuthorityDao dao = this.authorityDao;
            AppMethodBeat.o(112955);
            return dao;
        }
    }

    /**
     * Deletes every row from the nine tables in one transaction, then forces a WAL checkpoint.
     * VACUUM follows only when no outer transaction is still open. The tables themselves and
     * room_master_table are left in place.
     */
    @Override  // androidx.room.RoomDatabase
    public void clearAllTables() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 215, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(112954);
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries. The deletes, the checkpoint and VACUUM all block.
        this.assertNotMainThread();
        SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();
        try {
            // All nine deletes commit together or not at all. With no foreign keys declared, their
            // order does not matter.
            this.beginTransaction();
            _db.execSQL("DELETE FROM `im_authority`");
            _db.execSQL("DELETE FROM `im_recent_emojis`");
            _db.execSQL("DELETE FROM `im_emoji_search_config`");
            _db.execSQL("DELETE FROM `im_emoji_keywords_map`");
            _db.execSQL("DELETE FROM `im_emoji_search`");
            _db.execSQL("DELETE FROM `im_egg_version`");
            // DELETE does not reset the AUTOINCREMENT counters kept in sqlite_sequence. For
            // example, if im_egg last used _id 57, the first row inserted after clearing gets 58,
            // not 1; the same holds for im_emoji_keywords_map and im_emoji_search.
            _db.execSQL("DELETE FROM `im_egg`");
            _db.execSQL("DELETE FROM `im_theme_bubble`");
            _db.execSQL("DELETE FROM `im_files_life`");
            // Without this mark, endTransaction in the finally block would roll all the deletes
            // back.
            this.setTransactionSuccessful();
        }
        finally {
            // This runs even when a delete throws, so the transaction is always ended before the
            // checkpoint and VACUUM.
            this.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller holds an outer transaction, endTransaction above closed only the inner
            // one and the connection is still in a transaction. VACUUM cannot run inside a
            // transaction, so it is skipped in that case.
            if(!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
            AppMethodBeat.o(112954);
        }
    }

    /**
     * Returns the EmojiKeywordsMapDao held in emojiKeywordsMapDao, built as EmojiKeywordsMapDaoImpl.
     * The eggDao field is filled by eggVersionDao(), not by this method.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public EmojiKeywordsMapDao emojiKeywordsMapDao() {
        // Same dispatcher-first step as the other getters. A supported result replaces the cached
        // DAO entirely.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 6);
        if (result.isSupported) {
            return (EmojiKeywordsMapDao) result.result;
        }
        AppMethodBeat.i(112958);
        // Fast path without locking, relying on the field being volatile.
        if(this.emojiKeywordsMapDao != null) {
            EmojiKeywordsMapDao dao = this.emojiKeywordsMapDao;
            AppMethodBeat.o(112958);
            return dao;
        }
        synchronized(this) {
            // Rechecked under the lock so that only one EmojiKeywordsMapDaoImpl is ever stored.
            if(this.emojiKeywordsMapDao == null) {
                this.emojiKeywordsMapDao = new EmojiKeywordsMapDaoImpl(this);
            }
            EmojiKeywordsMapDao dao = this.emojiKeywordsMapDao;
            AppMethodBeat.o(112958);
            return dao;
        }
    }

    /**
     * Fills eggDao with an IMEggDao using the same double-checked pattern. Of the getters shown
     * here, it is the only one whose implementation class does not end in Impl.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public EggDao eggDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 8);
        if (result.isSupported) {
            return (EggDao) result.result;
        }
        AppMethodBeat.i(112962);
        if(this.eggDao != null) {
            EggDao dao = this.eggDao;
            AppMethodBeat.o(112962);
            return dao;
        }
        synchronized(this) {
            // The recheck under the lock stops a second IMEggDao from replacing the first one.
            if(this.eggDao == null) {
                this.eggDao = new IMEggDao(this);
            }
            EggDao dao = this.eggDao;
            AppMethodBeat.o(112962);
            return dao;
        }
    }

    /**
     * Fills emojiSearchConfigDao with an EmojiSearchConfigDaoImpl using the same double-checked
     * locking.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public EmojiSearchConfigDao emojiSearchConfigDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 5);
        if (result.isSupported) {
            return (EmojiSearchConfigDao) result.result;
        }
        AppMethodBeat.i(112957);
        if(this.emojiSearchConfigDao != null) {
            EmojiSearchConfigDao dao = this.emojiSearchConfigDao;
            AppMethodBeat.o(112957);
            return dao;
        }
        synchronized(this) {
            // Created at most once per database instance; later calls return the stored object.
            if(this.emojiSearchConfigDao == null) {
                this.emojiSearchConfigDao = new EmojiSearchConfigDaoImpl(this);
            }
            EmojiSearchConfigDao dao = this.emojiSearchConfigDao;
            AppMethodBeat.o(112957);
            return dao;
        }
    }

    /**
     * Fills emojiSearchDao with an EmojiSearchDaoImpl using the same double-checked locking.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public EmojiSearchDao emojiSearchDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 7);
        if (result.isSupported) {
            return (EmojiSearchDao) result.result;
        }
        AppMethodBeat.i(112960);
        if(this.emojiSearchDao != null) {
            EmojiSearchDao dao = this.emojiSearchDao;
            AppMethodBeat.o(112960);
            return dao;
        }
        synchronized(this) {
            // The recheck under the lock keeps concurrent first calls from creating two instances.
            if(this.emojiSearchDao == null) {
                this.emojiSearchDao = new EmojiSearchDaoImpl(this);
            }
            EmojiSearchDao dao = this.emojiSearchDao;
            AppMethodBeat.o(112960);
            return dao;
        }
    }

    /**
     * Returns the FileEntityDao held in fileEntityDao, built as FileEntityDaoImpl. The
     * recentEmojisDao field is filled by themeBubbleDao().
     */
    @Override  // com.bx.im.data.BxImDataBase
    public FileEntityDao fileEntityDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 10);
        if (result.isSupported) {
            return (FileEntityDao) result.result;
        }
        AppMethodBeat.i(112964);
        // Unlocked fast path; a non-null value here is already fully constructed because the field
        // is volatile.
        if(this.fileEntityDao != null) {
            FileEntityDao dao = this.fileEntityDao;
            AppMethodBeat.o(112964);
            return dao;
        }
        synchronized(this) {
            if(this.fileEntityDao == null) {
                // The only place fileEntityDao is assigned, and only while holding the lock on
                // this.
                this.fileEntityDao = new FileEntityDaoImpl(this);
            }
            FileEntityDao dao = this.fileEntityDao;
            AppMethodBeat.o(112964);
            return dao;
        }
    }

    /**
     * Fills recentEmojisDao with a RecentEmojiDaoImpl, which is the only assignment to that field
     * in this class.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public RecentEmojisDao recentEmojisDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 4);
        if (result.isSupported) {
            return (RecentEmojisDao) result.result;
        }
        AppMethodBeat.i(112956);
        if(this.recentEmojisDao != null) {
            RecentEmojisDao dao = this.recentEmojisDao;
            AppMethodBeat.o(112956);
            return dao;
        }
        synchronized(this) {
            // The recheck under the lock keeps a single RecentEmojiDaoImpl per database.
            if(this.recentEmojisDao == null) {
                this.recentEmojisDao = new RecentEmojiDaoImpl(this);
            }
            RecentEmojisDao dao = this.recentEmojisDao;
            AppMethodBeat.o(112956);
            return dao;
        }
    }

    /**
     * Fills themeBubbleDao with a ThemeBubbleDaoImpl, which is the only assignment to that field
     * in this class.
     */
    @Override  // com.bx.im.data.BxImDataBase
    public ThemeBubbleDao themeBubbleDao() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 215, 9);
        if (result.isSupported) {
            return (ThemeBubbleDao) result.result;
        }
        AppMethodBeat.i(112963);
        if(this.themeBubbleDao != null) {
            ThemeBubbleDao dao = this.themeBubbleDao;
            AppMethodBeat.o(112963);
            return dao;
        }
        synchronized(this) {
            // The recheck under the lock means concurrent first callers all receive the same
            // instance.
            if(this.themeBubbleDao == null) {
                this.themeBubbleDao = new ThemeBubbleDaoImpl(this);
            }
            ThemeBubbleDao dao = this.themeBubbleDao;
            AppMethodBeat.o(112963);
            return dao;
        }
    }
}
