/*
 * Builds, checks, observes and empties the app's SQLite database through Room. createOpenHelper
 * wraps a RoomOpenHelper.Delegate whose methods create fifteen tables plus Room's master table,
 * drop them, notify registered callbacks and compare each live table with the expected schema; the
 * wrapped callback goes to the helper factory from the DatabaseConfiguration.
 * createInvalidationTracker names the same fifteen tables so that changes to them can be observed,
 * and clearAllTables deletes all their rows in one transaction. The fifteen table names recur in
 * the create, drop, validate, tracker and clear code and must stay in step across all five. Every
 * method except the empty onPostMigrate first offers its call to PatchDispatcher, runs its own
 * body only when the dispatcher does not take it, and brackets that body with paired
 * AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.bx.repository.database;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import androidx.room.util.DBUtil;

/**
 * Room implementation of {@link BXDatabase}: creates, validates and clears the app's tables.
 */
public final class BXDatabase_Impl extends BXDatabase {

    /**
     * Returns the SupportSQLiteOpenHelper that Room opens this database through. It pairs a
     * RoomOpenHelper, which owns create, upgrade and open decisions, with the delegate below,
     * which holds the table-specific SQL and schema checks. Tables are not touched here: the
     * delegate's methods run only when the returned helper actually opens the database file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The dispatcher receives the method's arguments as an Object array, so the single
        // configuration is wrapped in a one-element array.
        final Object[] argvv = new Object[] { configuration};
        // When the dispatcher reports isSupported, its result replaces this whole method and none
        // of the helper-building code below runs.
        PatchResult patchResult = PatchDispatcher.dispatch(argvv, this, false, 5299, 0);
        if (patchResult.isSupported) {
            // The result is cast without a check, so a non-helper object here would fail with a
            // ClassCastException at this line.
            return (SupportSQLiteOpenHelper) patchResult.result;
        }
        // Starts the timing bracket for this method; the same number is passed to AppMethodBeat.o
        // just before the single return at the end.
        AppMethodBeat.i(88264);
        // RoomOpenHelper receives the delegate, the schema version 14 passed to Delegate, and two
        // identity strings given after the delegate's body; it decides whether to create, migrate
        // or just open, and calls the delegate's methods accordingly.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
                    // Creates every table of the current schema, then records the identity string
                    // in Room's master table. Each statement uses IF NOT EXISTS, so running it
                    // over a database that already holds some of these tables leaves their rows
                    // and columns untouched.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Same dispatcher pattern as the enclosing method, with the delegate
                        // instance as the receiver; since the method returns nothing, only
                        // isSupported matters.
                        final Object[] args = new Object[] { _db };

                        if (PatchDispatcher.dispatch(args, this, false, 5298, 0).isSupported) {
                            return;
                        }

                        // Timing bracket for table creation; closed by the AppMethodBeat.o call
                        // after the master-table insert.
                        AppMethodBeat.i(88258);
                        // The table name is back-quoted because ORDER is an SQL keyword and would
                        // not parse bare. The primary key is the pair (godtoken, ordertype), so
                        // the same godtoken may appear once per ordertype; both key columns are
                        // NOT NULL, matching the notNull flags checked in onValidateSchema.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`godtoken` TEXT NOT NULL, `usertoken` TEXT, `catid` TEXT, `ordertype` INTEGER NOT NULL, `cityname` TEXT, `catlevel` TEXT, `gender` TEXT, `poiname` TEXT, `poiaddress` TEXT, `poilat` TEXT, `poilng` TEXT, `content` TEXT, `isCustomized` TEXT, PRIMARY KEY(`godtoken`, `ordertype`))");
                        // Both columns form the key, so each (chattoken, usertoken) pair can be
                        // stored only once; a second insert of the same pair violates the key.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `warn_user` (`chattoken` TEXT NOT NULL, `usertoken` TEXT NOT NULL, PRIMARY KEY(`chattoken`, `usertoken`))");
                        // One row per user_id; city_name and category may be null.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_city_category` (`user_id` TEXT NOT NULL, `city_name` TEXT, `category` TEXT, PRIMARY KEY(`user_id`))");
                        // Keyed by (token, type), both NOT NULL; id is an ordinary nullable column
                        // here, not part of the key.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`token` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT, `content` TEXT, PRIMARY KEY(`token`, `type`))");
                        // One row per cityName, with the category data held as a single TEXT
                        // value.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityCategory` (`cityName` TEXT NOT NULL, `cityCategoryJson` TEXT, PRIMARY KEY(`cityName`))");
                        // Keyed by id alone, while token and create_time are NOT NULL without
                        // being part of the key; this is why their validated key position is 0
                        // while id's is 1.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `bx_message` (`token` TEXT NOT NULL, `id` TEXT NOT NULL, `to_user_token` TEXT, `context` TEXT, `context_title` TEXT, `explain` TEXT, `url` TEXT, `url_title` TEXT, `create_time` TEXT NOT NULL, `update_time` TEXT, `notify_type` TEXT, `out_id` TEXT, `status` TEXT, `play_order_model` TEXT, `god_response_model` TEXT, `withdraw_model` TEXT, `coupon_model` TEXT, `god_guides` TEXT, `scheme` TEXT, `user_guides` TEXT, `group_model` TEXT, `type` TEXT, `notifyCategory` TEXT, PRIMARY KEY(`id`))");
                        // Holds fifty columns; the same column list, with the same types and NOT
                        // NULL flags, is used again for nearItems below. ratio is the only REAL
                        // column, and every INTEGER column here is NOT NULL.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommendItems` (`id` TEXT NOT NULL, `userId` TEXT, `godId` TEXT, `avatar` TEXT, `avatarFrame` TEXT, `nickname` TEXT, `textContent` TEXT, `contentType` INTEGER NOT NULL, `imgUrls` TEXT, `videoUrls` TEXT, `videoGifUrl` TEXT, `ratio` REAL NOT NULL, `catId` TEXT, `catName` TEXT, `catPrice` TEXT, `catStatus` TEXT, `persistentId` TEXT, `positionName` TEXT, `distance` TEXT, `viewType` INTEGER NOT NULL, `cityName` TEXT, `time` TEXT, `uid` TEXT, `imageItemList` TEXT, `userRecTag` TEXT, `videoFirstImg` TEXT, `videoThemeColor` TEXT, `fromUserIsLikes` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `rewardCount` INTEGER NOT NULL, `scheme` TEXT, `tagUrl` TEXT, `vipType` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipStatus` INTEGER NOT NULL, `firstImgWidth` TEXT, `firstImgHeight` TEXT, `type` INTEGER NOT NULL, `topic` TEXT, `topicUserList` TEXT, `timelineCount` TEXT, `shareText` TEXT, `shareDesc` TEXT, `shareLink` TEXT, `shareIcon` TEXT, `shareIcons` TEXT, `contentInfo` TEXT, PRIMARY KEY(`id`))");
                        // Shares most columns with bx_message but is keyed by (token,
                        // create_time), has a nullable id and has no type column, so rows with the
                        // same id but different tokens or times can coexist.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`token` TEXT NOT NULL, `id` TEXT, `to_user_token` TEXT, `context` TEXT, `context_title` TEXT, `explain` TEXT, `url` TEXT, `url_title` TEXT, `create_time` TEXT NOT NULL, `update_time` TEXT, `notify_type` TEXT, `out_id` TEXT, `status` TEXT, `play_order_model` TEXT, `god_response_model` TEXT, `withdraw_model` TEXT, `coupon_model` TEXT, `god_guides` TEXT, `scheme` TEXT, `user_guides` TEXT, `group_model` TEXT, `notifyCategory` TEXT, PRIMARY KEY(`token`, `create_time`))");
                        // Same fifty columns as recommendItems but a separate table; a column
                        // change made to one of the two does not reach the other.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearItems` (`id` TEXT NOT NULL, `userId` TEXT, `godId` TEXT, `avatar` TEXT, `avatarFrame` TEXT, `nickname` TEXT, `textContent` TEXT, `contentType` INTEGER NOT NULL, `imgUrls` TEXT, `videoUrls` TEXT, `videoGifUrl` TEXT, `ratio` REAL NOT NULL, `catId` TEXT, `catName` TEXT, `catPrice` TEXT, `catStatus` TEXT, `persistentId` TEXT, `positionName` TEXT, `distance` TEXT, `viewType` INTEGER NOT NULL, `cityName` TEXT, `time` TEXT, `uid` TEXT, `imageItemList` TEXT, `userRecTag` TEXT, `videoFirstImg` TEXT, `videoThemeColor` TEXT, `fromUserIsLikes` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `rewardCount` INTEGER NOT NULL, `scheme` TEXT, `tagUrl` TEXT, `vipType` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipStatus` INTEGER NOT NULL, `firstImgWidth` TEXT, `firstImgHeight` TEXT, `type` INTEGER NOT NULL, `topic` TEXT, `topicUserList` TEXT, `timelineCount` TEXT, `shareText` TEXT, `shareDesc` TEXT, `shareLink` TEXT, `shareIcon` TEXT, `shareIcons` TEXT, `contentInfo` TEXT, PRIMARY KEY(`id`))");
                        // The key cityId is the fourth column yet is the only key column, so its
                        // validated key position is 1, not 4.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`header` TEXT, `pinyin` TEXT, `quanpin` TEXT, `cityId` TEXT NOT NULL, `name` TEXT, `hot` TEXT, `godCount` TEXT, `defaultLat` TEXT, `defaultLng` TEXT, PRIMARY KEY(`cityId`))");
                        // Keyed by the pair (vipLevel, vipName), an INTEGER and a TEXT column,
                        // both NOT NULL.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `level_info` (`vipLevel` INTEGER NOT NULL, `vipName` TEXT NOT NULL, `vipExp` TEXT, `iconUrl` TEXT, `nicknameColor` TEXT, `entranceColor` TEXT, `chatRoomTextColor` TEXT, `grayIconUrl` TEXT, `type` INTEGER NOT NULL, `vipStatus` INTEGER NOT NULL, PRIMARY KEY(`vipLevel`, `vipName`))");
                        // One row per id, with its data held as one TEXT value.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommendIds` (`id` TEXT NOT NULL, `recommendJsons` TEXT, PRIMARY KEY(`id`))");
                        // One row per uid; token and alias are nullable.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `remark` (`uid` TEXT NOT NULL, `token` TEXT, `alias` TEXT, PRIMARY KEY(`uid`))");
                        // One row per cityName, like cityCategory, but with a differently named
                        // data column.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `categoryCity` (`cityName` TEXT NOT NULL, `cateData` TEXT, PRIMARY KEY(`cityName`))");
                        // One row per orderId; createTime and status are NOT NULL integers.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `orderRelation` (`orderId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `oppositeToken` TEXT, `oppositeUid` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                        // Room's own bookkeeping table, kept out of the drop, tracker and clear
                        // lists; it holds the identity string that RoomOpenHelper checks on open.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE on the fixed row id 42 keeps a single row no matter
                        // how often creation runs. The stored string must equal the first identity
                        // string passed to RoomOpenHelper after the delegate body, or opening the
                        // database fails its identity check.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '463b2032c12abf6617c53b5d056fe724')");
                        // Closes the timing bracket opened at the start of createAllTables.
                        AppMethodBeat.o(88258);
                    }

                    // Drops all fifteen app tables so that createAllTables can rebuild them from
                    // scratch, then tells registered callbacks that data was destroyed.
                    // room_master_table is not dropped here; the following createAllTables
                    // overwrites its single row.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Same dispatcher pattern; when it takes the call, neither the drops nor
                        // the callback notifications happen.
                        final Object[] args = new Object[] { _db };

                        if (PatchDispatcher.dispatch(args, this, false, 5298, 1).isSupported) {
                            return;
                        }

                        // Timing bracket for dropping, closed after the callback loop.
                        AppMethodBeat.i(88259);
                        // IF EXISTS lets each drop succeed even when the table was never created,
                        // for example in an older database that lacked it.
                        _db.execSQL("DROP TABLE IF EXISTS `order`");
                        _db.execSQL("DROP TABLE IF EXISTS `warn_user`");
                        _db.execSQL("DROP TABLE IF EXISTS `user_city_category`");
                        _db.execSQL("DROP TABLE IF EXISTS `notification`");
                        _db.execSQL("DROP TABLE IF EXISTS `cityCategory`");
                        _db.execSQL("DROP TABLE IF EXISTS `bx_message`");
                        _db.execSQL("DROP TABLE IF EXISTS `recommendItems`");
                        _db.execSQL("DROP TABLE IF EXISTS `system_message`");
                        _db.execSQL("DROP TABLE IF EXISTS `nearItems`");
                        _db.execSQL("DROP TABLE IF EXISTS `city`");
                        _db.execSQL("DROP TABLE IF EXISTS `level_info`");
                        _db.execSQL("DROP TABLE IF EXISTS `recommendIds`");
                        _db.execSQL("DROP TABLE IF EXISTS `remark`");
                        _db.execSQL("DROP TABLE IF EXISTS `categoryCity`");
                        _db.execSQL("DROP TABLE IF EXISTS `orderRelation`");
                        // mCallbacks may be null when no callbacks were registered, so the loop is
                        // guarded. The list size is read once before looping, so a callback added
                        // during the loop is not notified on this pass.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                // Each callback gets the database handle after all tables are gone
                                // and before they are recreated.
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                        AppMethodBeat.o(88259);
                    }

                    // Runs once a brand-new database has been set up, after RoomOpenHelper has
                    // called createAllTables; it only forwards the event to the registered
                    // callbacks, in list order.
                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        // Same dispatcher pattern; if it takes the call, no registered callback's
                        // onCreate runs.
                        final Object[] args = new Object[] { _db };

                        if (PatchDispatcher.dispatch(args, this, false, 5298, 2).isSupported) {
                            return;
                        }

                        // Timing bracket for the creation notifications.
                        AppMethodBeat.i(88260);
                        // Same null guard and single size read as in dropAllTables.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                        AppMethodBeat.o(88260);
                    }

                    // Runs each time the database is opened, after creation or migration. The
                    // steps are ordered: the handle is stored first, the invalidation tracker is
                    // prepared on it second, and the callbacks run last, so code in a callback
                    // sees a database that is already stored and tracked.
                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // Same dispatcher pattern; if it takes the call, mDatabase is not set and
                        // the tracker is not prepared on this connection.
                        final Object[] args = new Object[] { _db };

                        if (PatchDispatcher.dispatch(args, this, false, 5298, 3).isSupported) {
                            return;
                        }

                        // Timing bracket for the open handling.
                        AppMethodBeat.i(88261);
                        // Stores the open handle in the RoomDatabase field that other database
                        // operations read.
                        mDatabase = _db;
                        // Prepares the invalidation tracker built by createInvalidationTracker on
                        // this connection, so writes to the fifteen listed tables can be noticed.
                        internalInitInvalidationTracker(_db);
                        // Open notifications go out only after the tracker is prepared.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                        AppMethodBeat.o(88261);
                    }

                    // Runs before RoomOpenHelper applies migrations; it removes Room's FTS sync
                    // triggers so migration SQL does not run into them.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Same dispatcher pattern; taking the call skips the trigger removal.
                        final Object[] args = new Object[] { db };

                        if (PatchDispatcher.dispatch(args, this, false, 5298, 4).isSupported) {
                            return;
                        }

                        // Timing bracket for pre-migration work.
                        AppMethodBeat.i(88262);
                        // DBUtil.dropFtsSyncTriggers finds Room's FTS sync triggers in the
                        // database and drops them.
                        DBUtil.dropFtsSyncTriggers(db);
                        AppMethodBeat.o(88262);
                    }

                    // Runs after migrations; it does nothing, and unlike the other delegate
                    // methods it has neither a dispatcher call nor a timing bracket.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    // Checks that every table on disk matches the schema this code expects, one
                    // table at a time in a fixed order, and returns at the first mismatch with a
                    // message naming the table, its entity class, the expected layout and the
                    // found layout. Later tables are not checked once one fails. RoomOpenHelper
                    // uses the result after migrations and when opening a pre-filled database.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase _db) {
                        final Object[] args = new Object[] { _db };
                        // Unlike the void delegate methods, this one uses the dispatcher's result
                        // as its return value when the call is taken.
                        PatchResult patchResult = PatchDispatcher.dispatch(args, this, false, 5298, 5);
                        if (patchResult.isSupported) {
                            // The result is cast without a check, as in createOpenHelper.
                            return (RoomOpenHelper.ValidationResult) patchResult.result;
                        }

                        // Timing bracket; every early return below calls AppMethodBeat.o with this
                        // same number first, so any new return path added here needs the same
                        // call.
                        AppMethodBeat.i(88263);
                        // The initial capacity matches the thirteen columns put into the map
                        // below; each table block sizes its map to its own column count.
                        final HashMap<String, TableInfo.Column> _columnsOrder =
                                new HashMap<String, TableInfo.Column>(13);
                        // Column arguments are name, declared type, NOT NULL flag, 1-based
                        // position in the primary key (0 for non-key columns), default value and
                        // origin. godtoken is NOT NULL and first in PRIMARY KEY(godtoken,
                        // ordertype), hence true and 1.
                        _columnsOrder.put("godtoken", new TableInfo.Column("godtoken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("usertoken", new TableInfo.Column("usertoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // ordertype is the second key column, so its position is 2; swapping the
                        // key order in the create statement without swapping these positions would
                        // fail validation.
                        _columnsOrder.put("ordertype", new TableInfo.Column("ordertype", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("cityname", new TableInfo.Column("cityname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("catlevel", new TableInfo.Column("catlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("poiname", new TableInfo.Column("poiname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("poiaddress", new TableInfo.Column("poiaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("poilat", new TableInfo.Column("poilat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("poilng", new TableInfo.Column("poilng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrder.put("isCustomized", new TableInfo.Column("isCustomized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // No foreign keys or indices are declared for this table, so both expected
                        // sets are empty; every table below is built the same way.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoOrder = new TableInfo("order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
                        // Reads the live table's columns, foreign keys and indices from the
                        // database; a table absent from the file yields no columns and so cannot
                        // equal the expected info.
                        final TableInfo _existingOrder = TableInfo.read(_db, "order");
                        // Equality compares the table name, each column's type, NOT NULL flag and
                        // key position, and the foreign keys and indices; any one difference fails
                        // the whole table.
                        if (!_infoOrder.equals(_existingOrder)) {
                            // The message embeds the entity class name and both TableInfo strings,
                            // so the failure report shows expected and actual layouts side by
                            // side.
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "order(com.bx.repository.database.entity.OrderEntity).\n"
                                    + " Expected:\n" + _infoOrder + "\n"
                                    + " Found:\n" + _existingOrder);
                            // Closes the timing bracket before the early return, keeping each
                            // AppMethodBeat.i matched by one AppMethodBeat.o.
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Two key columns, chattoken at position 1 and usertoken at position 2,
                        // mirroring PRIMARY KEY(chattoken, usertoken).
                        final HashMap<String, TableInfo.Column> _columnsWarnUser = new HashMap<String, TableInfo.Column>(2);
                        _columnsWarnUser.put("chattoken", new TableInfo.Column("chattoken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsWarnUser.put("usertoken", new TableInfo.Column("usertoken", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysWarnUser = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesWarnUser = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoWarnUser = new TableInfo("warn_user", _columnsWarnUser, _foreignKeysWarnUser, _indicesWarnUser);
                        final TableInfo _existingWarnUser = TableInfo.read(_db, "warn_user");
                        if (!_infoWarnUser.equals(_existingWarnUser)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "warn_user(com.bx.repository.database.entity.WarnEntity).\n"
                                    + " Expected:\n" + _infoWarnUser + "\n"
                                    + " Found:\n" + _existingWarnUser);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Three columns; only user_id is NOT NULL and keyed.
                        final HashMap<String, TableInfo.Column> _columnsUserCityCategory = new HashMap<String, TableInfo.Column>(3);
                        _columnsUserCityCategory.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsUserCityCategory.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsUserCityCategory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCityCategory = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesUserCityCategory = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoUserCityCategory = new TableInfo("user_city_category", _columnsUserCityCategory, _foreignKeysUserCityCategory, _indicesUserCityCategory);
                        final TableInfo _existingUserCityCategory = TableInfo.read(_db, "user_city_category");
                        if (!_infoUserCityCategory.equals(_existingUserCityCategory)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "user_city_category(com.bx.repository.database.entity.UserCityCategory).\n"
                                    + " Expected:\n" + _infoUserCityCategory + "\n"
                                    + " Found:\n" + _existingUserCityCategory);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // token and type carry key positions 1 and 2; id and content are nullable
                        // and unkeyed.
                        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(4);
                        _columnsNotification.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
                        if (!_infoNotification.equals(_existingNotification)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "notification(com.bx.repository.database.entity.NotificationEntity).\n"
                                    + " Expected:\n" + _infoNotification + "\n"
                                    + " Found:\n" + _existingNotification);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // cityName is the single key column, at position 1.
                        final HashMap<String, TableInfo.Column> _columnsCityCategory = new HashMap<String, TableInfo.Column>(2);
                        _columnsCityCategory.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCityCategory.put("cityCategoryJson", new TableInfo.Column("cityCategoryJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCityCategory = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesCityCategory = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCityCategory = new TableInfo("cityCategory", _columnsCityCategory, _foreignKeysCityCategory, _indicesCityCategory);
                        final TableInfo _existingCityCategory = TableInfo.read(_db, "cityCategory");
                        if (!_infoCityCategory.equals(_existingCityCategory)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "cityCategory(com.bx.repository.database.entity.CityCategoryEntity).\n"
                                    + " Expected:\n" + _infoCityCategory + "\n"
                                    + " Found:\n" + _existingCityCategory);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Twenty-three columns, matching the bx_message create statement one for
                        // one.
                        final HashMap<String, TableInfo.Column> _columnsBxMessage = new HashMap<String, TableInfo.Column>(23);
                        // NOT NULL but position 0: token is required yet plays no part in the key
                        // of this table.
                        _columnsBxMessage.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // id is the only key column, at position 1, matching PRIMARY KEY(id).
                        _columnsBxMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("to_user_token", new TableInfo.Column("to_user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("context_title", new TableInfo.Column("context_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("url_title", new TableInfo.Column("url_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // create_time is NOT NULL with position 0 here, whereas in system_message
                        // the same column is key position 2.
                        _columnsBxMessage.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("notify_type", new TableInfo.Column("notify_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("out_id", new TableInfo.Column("out_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("play_order_model", new TableInfo.Column("play_order_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("god_response_model", new TableInfo.Column("god_response_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("withdraw_model", new TableInfo.Column("withdraw_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("coupon_model", new TableInfo.Column("coupon_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("god_guides", new TableInfo.Column("god_guides", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("user_guides", new TableInfo.Column("user_guides", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("group_model", new TableInfo.Column("group_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBxMessage.put("notifyCategory", new TableInfo.Column("notifyCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBxMessage = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBxMessage = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoBxMessage = new TableInfo("bx_message", _columnsBxMessage, _foreignKeysBxMessage, _indicesBxMessage);
                        final TableInfo _existingBxMessage = TableInfo.read(_db, "bx_message");
                        if (!_infoBxMessage.equals(_existingBxMessage)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "bx_message(com.bx.repository.database.entity.MessageEntity).\n"
                                    + " Expected:\n" + _infoBxMessage + "\n"
                                    + " Found:\n" + _existingBxMessage);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Fifty columns; the nearItems block further down repeats the same list
                        // for its own table.
                        final HashMap<String, TableInfo.Column> _columnsRecommendItems = new HashMap<String, TableInfo.Column>(50);
                        _columnsRecommendItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("godId", new TableInfo.Column("godId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("avatarFrame", new TableInfo.Column("avatarFrame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // INTEGER columns in this table are all NOT NULL, matching the create
                        // statement; a nullable INTEGER here would fail validation against an
                        // existing table.
                        _columnsRecommendItems.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("videoUrls", new TableInfo.Column("videoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("videoGifUrl", new TableInfo.Column("videoGifUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The only REAL column; its type and NOT NULL flag must both match.
                        _columnsRecommendItems.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("catPrice", new TableInfo.Column("catPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("catStatus", new TableInfo.Column("catStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("persistentId", new TableInfo.Column("persistentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("imageItemList", new TableInfo.Column("imageItemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("userRecTag", new TableInfo.Column("userRecTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("videoFirstImg", new TableInfo.Column("videoFirstImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("videoThemeColor", new TableInfo.Column("videoThemeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("fromUserIsLikes", new TableInfo.Column("fromUserIsLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("rewardCount", new TableInfo.Column("rewardCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("tagUrl", new TableInfo.Column("tagUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("vipStatus", new TableInfo.Column("vipStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("firstImgWidth", new TableInfo.Column("firstImgWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("firstImgHeight", new TableInfo.Column("firstImgHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("topicUserList", new TableInfo.Column("topicUserList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("timelineCount", new TableInfo.Column("timelineCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("shareText", new TableInfo.Column("shareText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("shareDesc", new TableInfo.Column("shareDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("shareIcon", new TableInfo.Column("shareIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("shareIcons", new TableInfo.Column("shareIcons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendItems.put("contentInfo", new TableInfo.Column("contentInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendItems = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesRecommendItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoRecommendItems = new TableInfo("recommendItems", _columnsRecommendItems, _foreignKeysRecommendItems, _indicesRecommendItems);
                        final TableInfo _existingRecommendItems = TableInfo.read(_db, "recommendItems");
                        if (!_infoRecommendItems.equals(_existingRecommendItems)) {
                            // The report names a class in a model package rather than the entity
                            // package used by most other tables.
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "recommendItems(com.bx.repository.model.recommend.RecommendItem).\n"
                                    + " Expected:\n" + _infoRecommendItems + "\n"
                                    + " Found:\n" + _existingRecommendItems);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Twenty-two columns: those of bx_message without type.
                        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(22);
                        // token is key position 1 here, where in bx_message it is not a key column
                        // at all.
                        _columnsSystemMessage.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // id is nullable and unkeyed in this table.
                        _columnsSystemMessage.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("to_user_token", new TableInfo.Column("to_user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("context_title", new TableInfo.Column("context_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("url_title", new TableInfo.Column("url_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // create_time completes the composite key at position 2.
                        _columnsSystemMessage.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("notify_type", new TableInfo.Column("notify_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("out_id", new TableInfo.Column("out_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("play_order_model", new TableInfo.Column("play_order_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("god_response_model", new TableInfo.Column("god_response_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("withdraw_model", new TableInfo.Column("withdraw_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("coupon_model", new TableInfo.Column("coupon_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("god_guides", new TableInfo.Column("god_guides", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("user_guides", new TableInfo.Column("user_guides", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("group_model", new TableInfo.Column("group_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSystemMessage.put("notifyCategory", new TableInfo.Column("notifyCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessage = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoSystemMessage = new TableInfo("system_message", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
                        final TableInfo _existingSystemMessage = TableInfo.read(_db, "system_message");
                        if (!_infoSystemMessage.equals(_existingSystemMessage)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "system_message(com.bx.repository.database.entity.SystemMessageEntity).\n"
                                    + " Expected:\n" + _infoSystemMessage + "\n"
                                    + " Found:\n" + _existingSystemMessage);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Same fifty-column layout as recommendItems, checked separately against
                        // the nearItems table.
                        final HashMap<String, TableInfo.Column> _columnsNearItems = new HashMap<String, TableInfo.Column>(50);
                        // id is again the sole key column, at position 1.
                        _columnsNearItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("godId", new TableInfo.Column("godId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("avatarFrame", new TableInfo.Column("avatarFrame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("imgUrls", new TableInfo.Column("imgUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("videoUrls", new TableInfo.Column("videoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("videoGifUrl", new TableInfo.Column("videoGifUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("catPrice", new TableInfo.Column("catPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("catStatus", new TableInfo.Column("catStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("persistentId", new TableInfo.Column("persistentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("imageItemList", new TableInfo.Column("imageItemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("userRecTag", new TableInfo.Column("userRecTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("videoFirstImg", new TableInfo.Column("videoFirstImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("videoThemeColor", new TableInfo.Column("videoThemeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("fromUserIsLikes", new TableInfo.Column("fromUserIsLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("rewardCount", new TableInfo.Column("rewardCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("tagUrl", new TableInfo.Column("tagUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("vipStatus", new TableInfo.Column("vipStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("firstImgWidth", new TableInfo.Column("firstImgWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("firstImgHeight", new TableInfo.Column("firstImgHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("topicUserList", new TableInfo.Column("topicUserList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("timelineCount", new TableInfo.Column("timelineCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("shareText", new TableInfo.Column("shareText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("shareDesc", new TableInfo.Column("shareDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("shareIcon", new TableInfo.Column("shareIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("shareIcons", new TableInfo.Column("shareIcons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNearItems.put("contentInfo", new TableInfo.Column("contentInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNearItems = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNearItems = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNearItems = new TableInfo("nearItems", _columnsNearItems, _foreignKeysNearItems, _indicesNearItems);
                        final TableInfo _existingNearItems = TableInfo.read(_db, "nearItems");
                        if (!_infoNearItems.equals(_existingNearItems)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "nearItems(com.bx.repository.model.timeline.NearItem).\n"
                                    + " Expected:\n" + _infoNearItems + "\n"
                                    + " Found:\n" + _existingNearItems);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Nine columns, with cityId the only NOT NULL column.
                        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(9);
                        _columnsCity.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("quanpin", new TableInfo.Column("quanpin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // Key position counts places within the primary key, not within the column
                        // list, so the fourth column still gets 1.
                        _columnsCity.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("hot", new TableInfo.Column("hot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("godCount", new TableInfo.Column("godCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("defaultLat", new TableInfo.Column("defaultLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCity.put("defaultLng", new TableInfo.Column("defaultLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
                        final TableInfo _existingCity = TableInfo.read(_db, "city");
                        if (!_infoCity.equals(_existingCity)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "city(com.bx.repository.model.wywk.City).\n"
                                    + " Expected:\n" + _infoCity + "\n"
                                    + " Found:\n" + _existingCity);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Ten columns, with a two-part key.
                        final HashMap<String, TableInfo.Column> _columnsLevelInfo = new HashMap<String, TableInfo.Column>(10);
                        // vipLevel is an INTEGER and key position 1.
                        _columnsLevelInfo.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // vipName is key position 2, matching PRIMARY KEY(vipLevel, vipName).
                        _columnsLevelInfo.put("vipName", new TableInfo.Column("vipName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("vipExp", new TableInfo.Column("vipExp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("nicknameColor", new TableInfo.Column("nicknameColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("entranceColor", new TableInfo.Column("entranceColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("chatRoomTextColor", new TableInfo.Column("chatRoomTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("grayIconUrl", new TableInfo.Column("grayIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // type and vipStatus are NOT NULL integers outside the key.
                        _columnsLevelInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsLevelInfo.put("vipStatus", new TableInfo.Column("vipStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelInfo = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLevelInfo = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoLevelInfo = new TableInfo("level_info", _columnsLevelInfo, _foreignKeysLevelInfo, _indicesLevelInfo);
                        final TableInfo _existingLevelInfo = TableInfo.read(_db, "level_info");
                        if (!_infoLevelInfo.equals(_existingLevelInfo)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "level_info(com.bx.repository.database.entity.LevelInfoModel).\n"
                                    + " Expected:\n" + _infoLevelInfo + "\n"
                                    + " Found:\n" + _existingLevelInfo);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Two columns: the key id and one nullable TEXT value.
                        final HashMap<String, TableInfo.Column> _columnsRecommendIds = new HashMap<String, TableInfo.Column>(2);
                        _columnsRecommendIds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRecommendIds.put("recommendJsons", new TableInfo.Column("recommendJsons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendIds = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesRecommendIds = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoRecommendIds = new TableInfo("recommendIds", _columnsRecommendIds, _foreignKeysRecommendIds, _indicesRecommendIds);
                        final TableInfo _existingRecommendIds = TableInfo.read(_db, "recommendIds");
                        if (!_infoRecommendIds.equals(_existingRecommendIds)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "recommendIds(com.bx.repository.database.entity.RecommendId).\n"
                                    + " Expected:\n" + _infoRecommendIds + "\n"
                                    + " Found:\n" + _existingRecommendIds);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Three columns keyed by uid alone.
                        final HashMap<String, TableInfo.Column> _columnsRemark = new HashMap<String, TableInfo.Column>(3);
                        _columnsRemark.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRemark.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsRemark.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysRemark = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesRemark = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoRemark = new TableInfo("remark", _columnsRemark, _foreignKeysRemark, _indicesRemark);
                        final TableInfo _existingRemark = TableInfo.read(_db, "remark");
                        if (!_infoRemark.equals(_existingRemark)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "remark(com.bx.repository.database.entity.RemarkEntity).\n"
                                    + " Expected:\n" + _infoRemark + "\n"
                                    + " Found:\n" + _existingRemark);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // cityName is the key; cateData is nullable.
                        final HashMap<String, TableInfo.Column> _columnsCategoryCity = new HashMap<String, TableInfo.Column>(2);
                        _columnsCategoryCity.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsCategoryCity.put("cateData", new TableInfo.Column("cateData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryCity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesCategoryCity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCategoryCity = new TableInfo("categoryCity", _columnsCategoryCity, _foreignKeysCategoryCity, _indicesCategoryCity);
                        final TableInfo _existingCategoryCity = TableInfo.read(_db, "categoryCity");
                        if (!_infoCategoryCity.equals(_existingCategoryCity)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "categoryCity(com.bx.repository.model.category.CategoryTableBean).\n"
                                    + " Expected:\n" + _infoCategoryCity + "\n"
                                    + " Found:\n" + _existingCategoryCity);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Five columns; orderId is the only key column.
                        final HashMap<String, TableInfo.Column> _columnsOrderRelation = new HashMap<String, TableInfo.Column>(5);
                        _columnsOrderRelation.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // createTime is declared INTEGER NOT NULL, so a table that stored it as
                        // TEXT would fail here.
                        _columnsOrderRelation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrderRelation.put("oppositeToken", new TableInfo.Column("oppositeToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsOrderRelation.put("oppositeUid", new TableInfo.Column("oppositeUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // status is also an INTEGER NOT NULL column outside the key.
                        _columnsOrderRelation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderRelation = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOrderRelation = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoOrderRelation = new TableInfo("orderRelation", _columnsOrderRelation, _foreignKeysOrderRelation, _indicesOrderRelation);
                        final TableInfo _existingOrderRelation = TableInfo.read(_db, "orderRelation");
                        if (!_infoOrderRelation.equals(_existingOrderRelation)) {
                            RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "orderRelation(com.bx.repository.database.entity.OrderRelationState).\n"
                                    + " Expected:\n" + _infoOrderRelation + "\n"
                                    + " Found:\n" + _existingOrderRelation);
                            AppMethodBeat.o(88263);
                            return validationResult;
                        }
                        // Reached only when all fifteen tables matched; a valid result carries no
                        // message.
                        RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
                        // Closes the timing bracket on the success path.
                        AppMethodBeat.o(88263);
                        return validationResult;
                    }
                }, "463b2032c12abf6617c53b5d056fe724", "05ae3a6c7d6fbc2087b0f1b30e747ccb");
        // The helper configuration takes the context and database name from Room's configuration
        // and installs the RoomOpenHelper as its callback, so creation, upgrade and open events
        // reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory chosen in the DatabaseConfiguration builds the concrete helper; this method
        // does not fix which SQLite implementation is used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // Closes the timing bracket before returning the helper.
        AppMethodBeat.o(88264);
        return _helper;
    }

    /**
     * Builds the tracker that lets Room notice writes to the app's tables. It lists the same
     * fifteen names as the create statements; a table left out of this list is never reported as
     * changed.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {

        // No arguments, so an empty array is passed; a taken call returns the dispatcher's tracker
        // instead.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5299, 1);
        if (patchResult.isSupported) {
            return (InvalidationTracker)patchResult.result;
        }

        // Timing bracket for building the tracker.
        AppMethodBeat.i(88265);
        // No shadow tables are mapped, since none of the tables is listed with a companion table
        // here.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so there is no view-to-table mapping.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names are passed exactly as created, including the mixed-case names such as
        // cityCategory and recommendItems.
        InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "order", "warn_user", "user_city_category", "notification", "cityCategory", "bx_message", "recommendItems", "system_message", "nearItems", "city", "level_info", "recommendIds", "remark", "categoryCity", "orderRelation");
        // Closes the timing bracket before returning the tracker.
        AppMethodBeat.o(88265);
        return tracker;
    }

    /**
     * Deletes every row from all fifteen tables in one transaction, then checkpoints the
     * write-ahead log and compacts the file when that is allowed. Table structure and
     * room_master_table are left in place.
     */
    @Override
    public void clearAllTables() {

        // A taken call returns immediately and nothing is deleted.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 5299, 2);
        if (patchResult.isSupported) {
            return;
        }
        // Timing bracket; its closing call sits in the finally block, so it runs even if a delete
        // throws.
        AppMethodBeat.i(88266);
        // Throws when called on the main thread unless the database was configured to allow
        // main-thread queries, so callers must run this in the background.
        super.assertNotMainThread();
        // Opens, or reuses, the writable database; this is where the delegate's create or migrate
        // work runs if the database has not been opened yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's own beginTransaction is used rather than the raw handle's so that Room's
            // transaction bookkeeping and invalidation tracking stay consistent.
            super.beginTransaction();
            // Back-quoted because ORDER is a keyword; a DELETE without WHERE removes every row but
            // keeps the table.
            _db.execSQL("DELETE FROM `order`");
            _db.execSQL("DELETE FROM `warn_user`");
            _db.execSQL("DELETE FROM `user_city_category`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `cityCategory`");
            _db.execSQL("DELETE FROM `bx_message`");
            _db.execSQL("DELETE FROM `recommendItems`");
            _db.execSQL("DELETE FROM `system_message`");
            _db.execSQL("DELETE FROM `nearItems`");
            _db.execSQL("DELETE FROM `city`");
            _db.execSQL("DELETE FROM `level_info`");
            _db.execSQL("DELETE FROM `recommendIds`");
            _db.execSQL("DELETE FROM `remark`");
            _db.execSQL("DELETE FROM `categoryCity`");
            _db.execSQL("DELETE FROM `orderRelation`");
            // Marks the transaction for commit; if any earlier delete threw, this line is skipped
            // and endTransaction rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the deletes succeeded, committing only when
            // setTransactionSuccessful ran.
            super.endTransaction();
            // A FULL checkpoint moves the write-ahead log into the main file; the returned cursor
            // is closed at once since its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside
            // an outer transaction that is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
            // Closes the timing bracket on every path, including an exception thrown from the
            // deletes.
            AppMethodBeat.o(88266);
        }
    }
}
