/*
 * Handles clicks for several screens with one View.OnClickListener, choosing the behaviour from
 * the integer code. Code 0 checks a typed password against the stored value in data and opens
 * MainActivity on a match. Code 1 saves a hashed password and answer through the editor in data
 * and opens MainActivity. Code 2 opens or closes a PasswordFragment's floating button menu. Any
 * other code copies a TextView's text to the clipboard. The instance and data arguments are cast
 * differently in each branch, so the caller must pass the types that branch expects or the cast
 * throws ClassCastException.
 */
package app.drarevel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import android.widget.Toast
import com.drateria.keepass.DemoActivity
import com.drateria.keepass.MainActivity
import com.drateria.keepass.pass.PasswordFragment
import com.drateria.keepass.passgenerate.PassGeneretorFragment
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [opcode] selects which action runs.
 */
class ActionClickListener(instance: Any, state: Int, data: Any?) : View.OnClickListener {
    private val instance: Any = instance
    /**
     * Codes 0, 1 and 2 each return from their own branch; every other value reaches the clipboard
     * code after the when.
     */
    private val opcode: Int = state
    private val data: Any? = data

    override fun onClick(v: View?) {
        when (opcode) {
            0 -> {
                val activity = instance as DemoActivity
                val passCheck = data as String?
                val enteredPassword = activity.circleField.text
                // Both null and empty text only show a prompt, and no check is made.
                if (enteredPassword.isNullOrEmpty()) {
                    Toast.makeText(
                        activity,
                        "Please type your password",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // On a match, finish() closes this activity after MainActivity starts.
                    if (SecretHash.matches(enteredPassword.toString(), passCheck)) {
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            )
                        )
                        activity.finish()
                    } else {
                        Toast.makeText(activity, "Please check your password", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                return
            }
            1 -> {
                val activity = instance as DemoActivity
                val editor = data as SharedPreferences.Editor
                val answer = activity.securityQuestEditText.text
                val password = activity.lineTextInput.text
                when {
                    // The password is checked before the answer, so one click shows at most one
                    // toast.
                    password.isNullOrEmpty() -> {
                        Toast.makeText(
                            activity,
                            "Please create a password",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    answer.isNullOrEmpty() -> {
                        Toast.makeText(activity, "Please type your answer", Toast.LENGTH_SHORT)
                            .show()
                    }
                    else -> {
                        // The flag and both hashes go into one edit; apply() updates memory at
                        // once and writes to disk in the background.
                        editor.putBoolean("on", true)
                        editor.putString("pass", SecretHash.hash(password.toString()))
                        editor.putString("ans", SecretHash.hash(answer.toString()))
                        editor.apply()
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            )
                        )
                        activity.finish()
                    }
                }
                return
            }
            2 -> {
                val pc = instance as PasswordFragment
                val interpolator = data as OvershootInterpolator
                // An open menu is closed through toggleFabMenu. A closed menu is opened here: both
                // buttons become clickable, and their containers slide back to translationY 0 at
                // full alpha over 200 ms with the given interpolator.
                if (pc.isFabMenuOpen) {
                    pc.toggleFabMenu()
                } else {
                    pc.isFabMenuOpen = true
                    pc.addLoginFab.isClickable = true
                    pc.addCardFab.isClickable = true
                    pc.chLinerFab1.animate().translationY(0f).alpha(1f).setInterpolator(interpolator).setDuration(200).start()
                    pc.chLinerFab2.animate().translationY(0f).alpha(1f).setInterpolator(interpolator).setDuration(200).start()
                }
                return
            }
        }
        // In this branch the clicked text comes from instance, and data supplies the fragment
        // whose context provides the clipboard and the toast.
        val textView = instance as TextView
        val pg = data as PassGeneretorFragment
        val text = textView.text
        val clipboard = pg.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text as CharSequence)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(pg.context, "Text copied to clipboard", Toast.LENGTH_LONG).show()
    }
}
