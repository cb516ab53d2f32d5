package com.bx.baseim.commdb;

import androidx.room.RoomDatabase;

import commdao.CommDao;
import commdao.UserDao;

/**
 * The IM common database: user_info and comm_info (see IMCommDataBase_Impl).
 */
public abstract class IMCommDataBase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract CommDao getCommDao();
}
