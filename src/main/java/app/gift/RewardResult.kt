package app.gift

import com.bx.baseim.model.gift.BxCoinAwardBean
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.baseim.net.ApiException

/**
 * @desc 控制台打赏的结果
 *
 */
data class RewardResult(val giftInfo: BxGiftInfo,
                        val result: BxCoinAwardBean?,
                        val exception: ApiException?)
