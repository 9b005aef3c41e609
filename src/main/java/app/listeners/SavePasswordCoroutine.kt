/*
 * Builds a new password entry from the fields of a CreatePassActivity, inserts it through the pass
 * DAO, and then opens MainActivity. SavePasswordCoroutine wraps savePasswordCoroutine as a suspend
 * block taking a CoroutineScope, and it ignores both the scope and its completion argument.
 */
package app.listeners

import android.content.Intent
import com.drateria.keepass.MainActivity
import com.drateria.keepass.pass.CreatePassActivity
import com.drateria.keepass.pass.urlpass.db.PassDataBase
import app.passes.PassDataClass
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun savePasswordCoroutine(activity: CreatePassActivity) {
    // If url is anything but the literal text "null", the name comes from url and the activity's
    // image is stored. Otherwise the name comes from the URL field and a note is stored instead of
    // an image.
    if (activity.url != "null") {
        val pass = PassDataClass(0)
        pass.name = activity.url
        pass.email = activity.emailEditText.text.toString()
        pass.password = activity.passEditText.text.toString()
        // The date is today's day, month and year as two, two and four digits, separated by
        // spaces.
        pass.date = SimpleDateFormat("dd MM yyyy").format(Date())
        pass.image = activity.image
        PassDataBase.getInstance(activity).passDao.insertPass(pass)
    } else {
        // Without URL
        val pass = PassDataClass(0)
        pass.name = activity.urlEditText.text.toString()
        pass.email = activity.emailEditText.text.toString()
        pass.password = activity.passEditText.text.toString()
        pass.date = SimpleDateFormat("dd MM yyyy").format(Date())
        pass.note = activity.noteEditText.text.toString()
        PassDataBase.getInstance(activity).passDao.insertPass(pass)
    }
    // MainActivity is started only after insertPass returns, on either branch.
    activity.startActivity(Intent(activity, MainActivity::class.java))
}

// The block ClickHandler (kind 4) launches from Java: runs savePasswordCoroutine.
class SavePasswordCoroutine(val activity: CreatePassActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savePasswordCoroutine(activity)
}
