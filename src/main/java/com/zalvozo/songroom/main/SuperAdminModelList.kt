package com.zalvozo.songroom.main

import com.zalvozo.songroom.model.SuperAdminModel

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: SuperAdminModelList
 */
data class SuperAdminModelList(val list: List<SuperAdminModel>)
