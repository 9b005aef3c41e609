/*
 * Shows one stored password entry, chosen by the intent's "id" extra, and lets the user copy,
 * edit, favourite or delete it. onCreate binds the views, reads the id and launches showPassword
 * on GlobalScope. showPassword reads the row off the main thread and posts the view updates
 * through runOnUiThread. The favorite field is shared state: showPassword sets it from the row,
 * the star button toggles it, and setFavorite or setFavoriteRetry writes its current value to the
 * database. Update and delete go to listener classes that receive this activity and an action
 * code. The nested classes wrap the suspend functions as blocks for those callers.
 */
package com.drateria.keepass.pass

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.drateria.keepass.R
import androidx.appcompat.app.AppCompatActivity
import app.functions.CoroutineBlock
import app.listeners.PasswordDetailsClickListener
import app.listeners.PasswordDetailsMenuClickListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PasswordDetailsActivity : AppCompatActivity() {
    lateinit var passImageView: ImageView
    lateinit var urlNameView: TextView
    lateinit var emailView: TextView
    lateinit var passwordView: TextView
    lateinit var dateView: TextView
    lateinit var editBtn: ImageView
    lateinit var viewLayout: LinearLayout
    lateinit var editLayout: LinearLayout
    lateinit var deleteBtn: ImageView
    lateinit var noteView: TextView
    lateinit var emailEditText: EditText
    lateinit var passEditText: TextInputEditText
    lateinit var urlEditText: EditText
    lateinit var updateBtn: ImageView
    lateinit var copyTextEmail: ImageView
    lateinit var copyTextPass: ImageView
    lateinit var favoriteBtn: ImageView
    lateinit var noteEditText: EditText
    lateinit var backBtn: ImageView
    @JvmField
    var favorite = false

    /**
     * Stays DEFAULT_ID (0) when there are no extras. Every database function here unwraps it with
     * !!, so it must never hold null.
     */
    var passwordId: Int? = DEFAULT_ID

    /**
     * Replaces the primary clip with a plain-text clip labelled "text" and then shows a long
     * toast. It copies whatever the view currently shows.
     */
    fun copyToClipboard(textToCopy: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textToCopy)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_password_details)
        passImageView = findViewById(R.id.passImageView)
        urlNameView = findViewById(R.id.urlName)
        emailView = findViewById(R.id.emailView1)
        passwordView = findViewById(R.id.passwordView1)
        dateView = findViewById(R.id.dateView1)
        editBtn = findViewById(R.id.editBtn)
        viewLayout = findViewById(R.id.viewLinearLayout)
        editLayout = findViewById(R.id.editLinearLayout)
        copyTextEmail = findViewById(R.id.copyTextEmail)
        copyTextPass = findViewById(R.id.copyTextPass)
        deleteBtn = findViewById(R.id.deleteBtn)
        noteView = findViewById(R.id.noteView1)
        emailEditText = findViewById(R.id.emailEditText)
        passEditText = findViewById(R.id.passEditText)
        urlEditText = findViewById(R.id.urlEditText)
        updateBtn = findViewById(R.id.updateBtn)
        favoriteBtn = findViewById(R.id.favoriteBtn)
        noteEditText = findViewById(R.id.NoteEditText)
        backBtn = findViewById(R.id.backBtn)
        val extras = intent.extras
        if (extras != null) {
            // With no "id" key, getInt returns DEFAULT_ID, the same result as having no extras.
            passwordId = extras.getInt("id", DEFAULT_ID)
        }

        // Without a dispatcher argument this runs on Dispatchers.Default, which keeps the database
        // read off the main thread. The view writes come back through runOnUiThread inside
        // showPassword.
        GlobalScope.launch {
            showPassword()
        }

        // The flag flips before the coroutine starts, so the database gets the new value. For
        // example, a tap on a favourite sets false and setFavorite stores false. The icon changes
        // at once, without waiting for the write.
        favoriteBtn.setOnClickListener {
            if (favorite) {
                favorite = false
                GlobalScope.launch { setFavorite() }
                favoriteBtn.setImageResource(R.drawable.ic_baseline_star_border_24)
            } else {
                favorite = true
                GlobalScope.launch { setFavoriteRetry() }
                favoriteBtn.setImageResource(R.drawable.ic_baseline_star_24)
            }
        }
        // The layouts swap immediately while loadPasswordForEdit refills the fields in the
        // background. showPassword has usually already put the same stored values into them.
        editBtn.setOnClickListener {
            GlobalScope.launch { loadPasswordForEdit() }
            editLayout.visibility = View.VISIBLE
            viewLayout.visibility = View.GONE
        }
        // Checks the edit fields, writes them to the database and returns to MainActivity
        // (PasswordDetailsClickListener action 1).
        updateBtn.setOnClickListener {
            PasswordDetailsClickListener(this, 1).onClick(it)
        }

        copyTextEmail.setOnClickListener {
            copyToClipboard(emailView.text.toString())
        }
        copyTextPass.setOnClickListener {
            copyToClipboard(passwordView.text.toString())
        }

        deleteBtn.setOnClickListener {
            // Delete is handed to PasswordDetailsMenuClickListener with action code 2.
            PasswordDetailsMenuClickListener(this, 2).onClick(it)
        }
        backBtn.setOnClickListener {
            // finish() only schedules the close, so the toast created after it is still shown.
            finish()
            Toast.makeText(this@PasswordDetailsActivity, "Info has been updated", Toast.LENGTH_SHORT).show()
        }
    }

    // The suspend blocks the Java listeners launch; each runs one of this screen's suspend functions.
    class SetFavoriteCoroutine(val activity: PasswordDetailsActivity, completion: Continuation<*>?) : CoroutineBlock {
        override suspend fun invoke(scope: CoroutineScope) = activity.setFavorite()
    }

    class SetFavoriteRetryCoroutine(val activity: PasswordDetailsActivity, completion: Continuation<*>?) : CoroutineBlock {
        override suspend fun invoke(scope: CoroutineScope) = activity.setFavoriteRetry()
    }

    /**
     * This class and DeletePasswordCoroutine implement the suspend function type directly instead
     * of CoroutineBlock. The `scope` argument is not used.
     */
    class ShowPasswordCoroutine(val activity: PasswordDetailsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activity.showPassword()
    }

    class DeletePasswordCoroutine(val activity: PasswordDetailsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activity.deletePassword()
    }

    companion object {
        /**
         * The id used when the intent supplies none.
         */
        const val DEFAULT_ID = 0
    }
}
