/*
 * Builds a new DebitData from the create-card screen's text fields, stamps the current date,
 * inserts it through the DAO and opens MainActivity.
 */
package app.virtualcard.ui

import android.annotation.SuppressLint
import android.content.Intent
import app.debit.DebitData
import com.drateria.keepass.MainActivity
import com.drateria.keepass.virtualcard.CreateCardActivity
import com.drateria.keepass.virtualcard.db.DebitDataBase
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
suspend fun CreateCardActivity.saveDebited(){
    // No id is set here, unlike saveCardDetails, which copies debitId into the record.
    val debit=DebitData(0)
    debit.name= nickNameTextView.text.toString()
    debit.bank = bankNameTextView.text.toString()
    debit.accountHolderName = accountHolderNameTextView.text.toString()
    debit.number = accountNumberTextView.text.toString()
    val simpleDateFormat  = SimpleDateFormat ("dd MM yyyy")
    // The pattern gives a two-digit day, a two-digit month and a four-digit year separated by
    // spaces.
    debit.addDate = simpleDateFormat.format(Date())
    debit.expiary = exDateTextView.text.toString()
    debit.ccv = ccvTextView.text.toString()
    debit.pin = pinTextView.text.toString()
    debit.note = NoteTextView.text.toString()
    DebitDataBase.getInstance(this).debitDao.insert(debit)
    // Unlike saveCardDetails, finish is not called after starting MainActivity.
    startActivity(Intent(this,MainActivity::class.java))
}
