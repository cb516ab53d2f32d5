package com.bx.baseim.model.gift

/** Asks for the user's coins of one kind (say "luckyCoinV2"). */
class CoinInfoRequest(var coinType: String?)
