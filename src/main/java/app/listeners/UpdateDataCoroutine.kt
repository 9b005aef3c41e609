/*
 * Writes the edited fields of a PasswordDetailsActivity over the stored entry with the activity's
 * passwordId, stamped with today's date, and then opens MainActivity. UpdateDataCoroutine wraps
 * updateDataCoroutine as a launchable suspend block that ignores its scope and completion.
 */
package app.listeners

import android.content.Intent
import com.drateria.keepass.MainActivity
import com.drateria.keepass.pass.PasswordDetailsActivity
import com.drateria.keepass.pass.urlpass.db.PassDataBase
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun updateDataCoroutine(activity: PasswordDetailsActivity) {
    val name = activity.urlEditText.text.toString()
    val email = activity.emailEditText.text.toString()
    val password = activity.passEditText.text.toString()
    val date = SimpleDateFormat("dd MM yyyy").format(Date())
    val notes = activity.noteEditText.text.toString()
    val dataBase = PassDataBase.getInstance(activity.applicationContext)
    // passwordId must be set before this runs. If it is null, !! throws a NullPointerException,
    // and neither the update nor the navigation happens.
    dataBase.passDao.updatePass(activity.passwordId!!, name, email, password, date, notes)
    activity.startActivity(Intent(activity, MainActivity::class.java))
}

// The block PasswordDetailsClickListener (action 1) launches from Java: runs updateDataCoroutine.
class UpdateDataCoroutine(val activity: PasswordDetailsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateDataCoroutine(activity)
}
