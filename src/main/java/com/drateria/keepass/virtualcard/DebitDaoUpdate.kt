package com.drateria.keepass.virtualcard

import app.debit.DebitDao
import app.debit.DebitData

/**
 * Rewrites the card with id bankId from the edit fields of CardDetailsActivity. The stored add date
 * is kept; a missing row stays missing.
 */
suspend fun DebitDao.update(
    bankId: Int,
    nickName: String,
    accountHolderName: String,
    bankName: String,
    cardNumber: String,
    pinNumber: String,
    cvvNumber: String,
    expiryDate: String,
    note: String
) {
    val old = getById(bankId)
    update(DebitData(bankId, nickName, bankName, accountHolderName, cardNumber, cvvNumber, expiryDate, pinNumber, old?.addDate, note))
}
