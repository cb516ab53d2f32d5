/*
 * Mapping step that copies the room info's gameCode onto a template config. It returns that same
 * instance, so later steps see the updated object.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.TemplateConfigVO

/**
 * @Description : 把房间信息中的 gameCode 写入玩法配置
 */
internal class SetGameCode(val cRoomInfoModel: CRoomInfoModel) : Function1<TemplateConfigVO,TemplateConfigVO> {

    override fun invoke(templateConfigVO: TemplateConfigVO): TemplateConfigVO {
        AppMethodBeat.i(37778)
        templateConfigVO.apply {
            gameCode = cRoomInfoModel.gameCode
        }
        AppMethodBeat.o(37778)
        return templateConfigVO
    }
}
