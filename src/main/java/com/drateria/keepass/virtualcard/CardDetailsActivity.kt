/*
 * Shows one stored card record, lets the user edit or delete it, and copies single fields to the
 * clipboard. onCreate binds two sets of views, a read-only layout and an edit layout. It then
 * reads the card id from the launching intent and loads the record in a background coroutine,
 * filling both sets. The edit button swaps which layout is visible, and the update button writes
 * the edit fields back through the DAO, reloads the row and swaps back. Database calls run in
 * GlobalScope coroutines, and their results reach the views through runOnUiThread.
 */
package com.drateria.keepass.virtualcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.drateria.keepass.R
import com.drateria.keepass.virtualcard.db.DebitDataBase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CardDetailsActivity : AppCompatActivity() {
    companion object {
        /**
         * Fallback id used when the launching intent carries no "id" extra. The load still queries
         * with this value, and the null check below leaves the views unfilled if no row comes
         * back.
         */
        const val NO_CARD = 0
    }

    /**
     * Read-only widgets, each copy button paired with the TextView whose shown text it copies.
     */
    lateinit var cardHolderView: TextView
    lateinit var copyCardHolderNameButton: ImageView
    lateinit var cardNumberView: TextView
    lateinit var copyCardNumberButton: ImageView
    lateinit var ccvView: TextView
    lateinit var copyCcvButton: ImageView
    lateinit var pinView: TextView
    lateinit var copyPinButton: ImageView
    lateinit var expiryView: TextView
    lateinit var dateView: TextView
    lateinit var noteView: TextView
    lateinit var bankNameView: TextView
    lateinit var viewLayout: LinearLayout
    lateinit var nickNameView: TextView
    lateinit var deleteButton: ImageView
    lateinit var editButton: ImageView

    /**
     * Input fields that mirror the read-only fields; their text is what the update button writes
     * to the database.
     */
    lateinit var editLayout: LinearLayout
    lateinit var nickNameEdit: TextInputEditText
    lateinit var bankEdit: TextInputEditText
    lateinit var accountHolderNameEdit: TextInputEditText
    lateinit var accountNumberEdit: TextInputEditText
    lateinit var ccvEdit: TextInputEditText
    lateinit var expiryEdit: TextInputEditText
    lateinit var pinEdit: TextInputEditText
    lateinit var noteEdit: TextInputEditText
    lateinit var updateButton: ImageView
    lateinit var backButton: ImageView

    /**
     * Set once in onCreate; every DAO call in this class (load, update, delete) keys on it.
     */
    var cardId: Int = NO_CARD
    /**
     * Replaces the current primary clip with a plain-text clip labelled "text", then shows a long
     * toast. Callers pass the text currently displayed in a TextView, so the copied value is what
     * is shown, not a fresh database read.
     */
    fun copyToClipboard(textToCopy: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this,"Text copied to clipboard",Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The findViewById lookups below only find views once this layout has been set.
        setContentView(R.layout.activity_card_details)

        //initializing view
        cardHolderView = findViewById(R.id.cardholderView1)
        copyCardHolderNameButton = findViewById(R.id.copyTextCardHolderName)
        cardNumberView = findViewById(R.id.cardNumView1)
        copyCardNumberButton = findViewById(R.id.copyTextcardNumView1)
        ccvView = findViewById(R.id.ccvView1)
        copyCcvButton = findViewById(R.id.copyTextccvView1)
        pinView = findViewById(R.id.pinview1)
        copyPinButton = findViewById(R.id.copyTextPin)
        noteView = findViewById(R.id.noteView1)
        expiryView = findViewById(R.id.expiryView1)
        dateView = findViewById(R.id.dateView1)
        bankNameView = findViewById(R.id.BankName)
        viewLayout = findViewById(R.id.viewLinearLayout)
        nickNameView = findViewById(R.id.nicNameTextView1)
        deleteButton = findViewById(R.id.deleteBtn)
        editButton = findViewById(R.id.editBtn)

        //initializing edit view
        noteEdit = findViewById(R.id.NoteTextView)
        nickNameEdit = findViewById(R.id.nickNameTextView)
        bankEdit = findViewById(R.id.bankTextView)
        accountHolderNameEdit = findViewById(R.id.accountHolderNameTextView)
        accountNumberEdit = findViewById(R.id.accountNumberTextView)
        ccvEdit = findViewById(R.id.ccvTextView)
        expiryEdit = findViewById(R.id.exDateTextView)
        pinEdit = findViewById(R.id.pinTextView)
        updateButton = findViewById(R.id.updateBtn)
        backButton = findViewById(R.id.backBtn)
        editLayout = findViewById(R.id.editLinearLayout)

        // get the card Id from the calling activity via intent
        cardId = intent.extras?.getInt("id", NO_CARD) ?: NO_CARD

        GlobalScope.launch {

            // The DAO lookup runs inside the coroutine rather than on the main thread that called
            // onCreate.
            val cardDetails = DebitDataBase.getInstance(this@CardDetailsActivity).getDebitDao().getById(cardId)

            // The result is applied to the views on the UI thread.
            runOnUiThread {
                // Each value goes into both the display view and its edit field, so opening the
                // editor starts from the stored values. dt is only displayed and has no edit
                // field.
                if (cardDetails != null) {
                    nickNameView.text = cardDetails.nickName
                    dateView.text = cardDetails.dt
                    nickNameEdit.setText(cardDetails.nickName)
                    bankNameView.text = cardDetails.bankName
                    bankEdit.setText(cardDetails.bankName)
                    cardNumberView.text = cardDetails.cardNumber
                    accountNumberEdit.setText(cardDetails.cardNumber)
                    accountHolderNameEdit.setText(cardDetails.accountHolderName)
                    cardHolderView.text = cardDetails.accountHolderName
                    expiryView.text = cardDetails.expiryDate
                    expiryEdit.setText(cardDetails.expiryDate)
                    pinView.text = cardDetails.pinNumber
                    pinEdit.setText(cardDetails.pinNumber)
                    ccvView.text = cardDetails.cvvNumber
                    ccvEdit.setText(cardDetails.cvvNumber)
                    noteView.text = cardDetails.note
                    noteEdit.setText(cardDetails.note)
                }
            }
        }
        // Sends all eight edited fields, with cardId passed as bankId. dt is not among them, so
        // the update does not change it.
        updateButton.setOnClickListener{
            GlobalScope.launch {
                DebitDataBase.getInstance(this@CardDetailsActivity)
                    .getDebitDao()
                    .update(bankId = cardId,
                            nickName = nickNameEdit.text.toString(),
                            accountHolderName = accountHolderNameEdit.text.toString(),
                            bankName = bankEdit.text.toString(),
                            cardNumber = accountNumberEdit.text.toString(),
                            pinNumber = pinEdit.text.toString(),
                            cvvNumber = ccvEdit.text.toString(),
                            expiryDate = expiryEdit.text.toString(),
                            note = noteEdit.text.toString()
                            )
                // Retrieve the updated data
                val cardDetails = DebitDataBase.getInstance(this@CardDetailsActivity).getDebitDao().getById(cardId)
                //updating the UI
                runOnUiThread {
                    // The layouts switch back only when the reload returns a row; otherwise the
                    // edit layout stays on screen. The edit fields are not reset here because they
                    // already hold the values just saved.
                    if (cardDetails != null) {
                        nickNameView.text = cardDetails.nickName
                        cardHolderView.text = cardDetails.accountHolderName
                        cardNumberView.text = cardDetails.cardNumber
                        ccvView.text = cardDetails.cvvNumber
                        pinView.text = cardDetails.pinNumber
                        noteView.text = cardDetails.note
                        expiryView.text = cardDetails.expiryDate
                        dateView.text = cardDetails.dt
                        bankNameView.text = cardDetails.bankName
                        viewLayout.visibility = View.VISIBLE
                        editLayout.visibility = View.GONE
                    }
                }
            }
        }

        // Only visibility changes. The edit fields keep whatever was loaded or last typed,
        // including edits that were never saved.
        editButton.setOnClickListener {
            editLayout.visibility = View.VISIBLE
            viewLayout.visibility = View.GONE
        }
        // finish is posted only after the delete call returns inside the coroutine, so the
        // activity closes after the row is removed.
        deleteButton.setOnClickListener {
            GlobalScope.launch {
                DebitDataBase.getInstance(this@CardDetailsActivity).getDebitDao()
                    .delete(cardId)
                // Card deleted. Finish this activity.
                runOnUiThread{
                    finish()
                }
            }

        }

        // copy the shown values to the clipboard
        copyCardHolderNameButton.setOnClickListener {
            // Copies the value as currently shown in the display layout.
            val textToCopy = cardHolderView.text.toString()
            copyToClipboard(textToCopy)
        }

        copyCardNumberButton.setOnClickListener {
            val textToCopy = cardNumberView.text.toString()
            copyToClipboard(textToCopy)
        }

        copyCcvButton.setOnClickListener {
            val textToCopy = ccvView.text.toString()
            copyToClipboard(textToCopy)
        }

        // The PIN goes through the same clipboard path as the other fields.
        copyPinButton.setOnClickListener {
            val textToCopy = pinView.text.toString()
            copyToClipboard(textToCopy)
        }

        // Closes the screen without writing anything, so unsaved text in the edit fields is
        // dropped.
        backButton.setOnClickListener {
            finish()
        }
    }
}
