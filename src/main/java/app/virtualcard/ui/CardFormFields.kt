/*
 * Extension properties give CreateCardActivity and CardDetailsActivity one shared set of field
 * names, so code written against those names can read either screen. On the add-card form each
 * getter reads a static slot of CardFormViews through `!!`, so it throws NullPointerException
 * while that slot is still null. On the details screen each getter returns the activity's own edit
 * field.
 */
package app.virtualcard.ui

import cardform.CardFormViews
import com.drateria.keepass.virtualcard.CardDetailsActivity
import com.drateria.keepass.virtualcard.CreateCardActivity
import com.google.android.material.textfield.TextInputEditText

// The names saveDebited() reads on the add-card form: its views are held in CardFormViews.
val CreateCardActivity.nickNameTextView: TextInputEditText get() = CardFormViews.nickNameTextView!!
/**
 * The name differs between the two sides: here bankNameTextView reads CardFormViews.bankTextView,
 * and on the details screen it reads bankEdit.
 */
val CreateCardActivity.bankNameTextView: TextInputEditText get() = CardFormViews.bankTextView!!
val CreateCardActivity.accountHolderNameTextView: TextInputEditText get() = CardFormViews.accountHolderNameTextView!!
val CreateCardActivity.accountNumberTextView: TextInputEditText get() = CardFormViews.accountNumberTextView!!
val CreateCardActivity.exDateTextView: TextInputEditText get() = CardFormViews.exDateTextView!!
val CreateCardActivity.ccvTextView: TextInputEditText get() = CardFormViews.ccvTextView!!
val CreateCardActivity.pinTextView: TextInputEditText get() = CardFormViews.pinTextView!!
val CreateCardActivity.NoteTextView: TextInputEditText get() = CardFormViews.noteTextView!!

// The older names saveCardDetails() reads on the card details screen: its id and edit fields.
val CardDetailsActivity.debitId: Int get() = cardId
/**
 * These are custom getters with no backing field, so each access returns whatever the activity's
 * field holds at that moment.
 */
val CardDetailsActivity.nickNameTextView: TextInputEditText get() = nickNameEdit
val CardDetailsActivity.bankNameTextView: TextInputEditText get() = bankEdit
val CardDetailsActivity.accountHolderNameTextView: TextInputEditText get() = accountHolderNameEdit
val CardDetailsActivity.accountNumberTextView: TextInputEditText get() = accountNumberEdit
val CardDetailsActivity.exDateTextView: TextInputEditText get() = expiryEdit
val CardDetailsActivity.ccvTextView: TextInputEditText get() = ccvEdit
val CardDetailsActivity.pinTextView: TextInputEditText get() = pinEdit
val CardDetailsActivity.NoteTextView: TextInputEditText get() = noteEdit
