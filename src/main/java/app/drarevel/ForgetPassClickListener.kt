package app.drarevel

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.drateria.keepass.DemoActivity

/**
 * "Forgot password" on the enter-password screen. The first tap shows the security answer field;
 * a later tap checks the typed answer against the stored hash. A right answer clears "on", so the
 * screen starts again in the set-password flow; a wrong one shows a toast.
 */
class ForgetPassClickListener(
    private val activity: DemoActivity,
    myPassword: String?,
    private val ansSecurity: String?,
    private val editor: SharedPreferences.Editor
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val answerField = activity.securityQuestEditText
        if (answerField.visibility != View.VISIBLE) {
            answerField.visibility = View.VISIBLE
            (v as TextView).text = "Check answer"
            return
        }
        if (SecretHash.matches(answerField.text.toString(), ansSecurity)) {
            editor.putBoolean("on", false)
            editor.apply()
            activity.recreate()
        } else {
            Toast.makeText(activity, "Wrong answer", Toast.LENGTH_SHORT).show()
        }
    }
}
