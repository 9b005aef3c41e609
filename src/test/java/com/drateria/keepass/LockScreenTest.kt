/*
 * Drives DemoActivity through its first-start and later-start flows with real clicks. Results are
 * read from the keepass preferences, the latest toast and the next started activity. With no
 * stored lock, the screen asks for a password and an answer and saves them under the pass and ans
 * keys, with on set to true. Later starts check typed input against what is stored, and a matching
 * answer on the forgotten-password path turns the lock off. The last test checks that first start
 * seeds the two databases.
 */
package com.drateria.keepass

import android.content.Context
import android.os.Looper
import android.view.View
import com.drateria.keepass.pass.urlpass.db.PassDataBase
import com.drateria.keepass.virtualcard.db.DebitDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    /**
     * The same preferences file the activity uses; Robolectric resets preferences between tests,
     * so each test starts with none stored.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("keepass", Context.MODE_PRIVATE)

    /**
     * setup() runs create, start, resume and visible, so the views are ready to click.
     */
    private fun launch(): ActivityController<DemoActivity> =
        Robolectric.buildActivity(DemoActivity::class.java).setup()

    private fun locked(): ActivityController<DemoActivity> {
        // Writes a locked state before launch; commit finishes the write before the activity
        // starts.
        prefs.edit().putBoolean("on", true).putString("pass", "1234").putString("ans", "sky:blue") // saved as typed, before hashing
            .putBoolean("checksplash", true).commit()
        return launch()
    }

    /**
     * True when the next activity started by a is MainActivity; nextStartedActivity removes the
     * start it returns, so each call uses up one start.
     */
    private fun startedMain(a: DemoActivity) =
        shadowOf(a).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun firstStartSetsPasswordAndAnswer() {
        val a = launch().get()
        // With nothing stored, the title asks to set a password and the circle field is hidden.
        assertEquals("Set Your Password", a.titleTextView.text.toString())
        assertEquals(View.GONE, a.circleField.visibility)
        // Empty fields are caught in order, first the password and then the answer, each with its
        // own toast.
        a.startBtn.performClick()
        assertEquals("Please create a password", ShadowToast.getTextOfLatestToast())
        a.lineTextInput.setText("1234")
        a.startBtn.performClick()
        assertEquals("Please type your answer", ShadowToast.getTextOfLatestToast())
        a.securityQuestEditText.setText("blue")
        a.startBtn.performClick()
        assertTrue(prefs.getBoolean("on", false))
        assertNotEquals("1234", prefs.getString("pass", null)) // kept hashed, not as typed
        assertNotEquals("blue", prefs.getString("ans", null))
        // Setting the lock opens MainActivity and finishes the lock screen.
        assertTrue(startedMain(a))
        assertTrue(a.isFinishing)
        // the next start checks the typed password and answer against the hashes
        val b = launch().get()
        // The second launch shows the circle field, and the right password opens MainActivity.
        b.circleField.setText("1234")
        b.startBtn.performClick()
        assertTrue(startedMain(b))
        // The first forget click shows the answer field, the second checks the answer, and a match
        // turns on to false.
        b.forgetPassBtn.performClick()
        b.securityQuestEditText.setText("blue")
        b.forgetPassBtn.performClick()
        assertFalse(prefs.getBoolean("on", true))
    }

    @Test
    fun laterStartUnlocksOnlyWithTheRightPassword() {
        val a = locked().get()
        assertEquals("Type Your Password", a.titleTextView.text.toString())
        assertEquals(View.GONE, a.lineTextInput.visibility)
        // An empty password and a wrong one each give a toast and start nothing; only 1234 starts
        // MainActivity.
        a.startBtn.performClick()
        assertEquals("Please type your password", ShadowToast.getTextOfLatestToast())
        a.circleField.setText("9999")
        a.startBtn.performClick()
        assertEquals("Please check your password", ShadowToast.getTextOfLatestToast())
        assertFalse(startedMain(a))
        a.circleField.setText("1234")
        a.startBtn.performClick()
        assertTrue(startedMain(a))
    }

    @Test
    fun forgotPasswordRightAnswerReturnsToSetPassword() {
        val controller = locked()
        val a = controller.get()
        a.forgetPassBtn.performClick()
        // The first forget click only reveals the answer field.
        assertEquals(View.VISIBLE, a.securityQuestEditText.visibility)
        a.securityQuestEditText.setText("red")
        // A wrong answer keeps the lock on.
        a.forgetPassBtn.performClick()
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("on", false))
        // The exact value written by locked() is accepted as the answer.
        a.securityQuestEditText.setText("sky:blue")
        a.forgetPassBtn.performClick()
        // Idle so the work posted after the accepted answer runs before the checks; the same
        // activity then shows the set-password title.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("on", true))
        assertEquals("Set Your Password", controller.get().titleTextView.text.toString())
    }

    @Test
    fun firstStartSeedsOneDemoCardAndOneDemoLogin() {
        // Clearing the cached instances makes getInstance open the databases anew for this test's
        // application.
        PassDataBase.instance = null
        DebitDataBase.instance = null
        val a = launch().get()
        val passDao = PassDataBase.getInstance(a).passDao
        val debitDao = DebitDataBase.getInstance(a).debitDao
        // Seeding finishes asynchronously, so the loop polls every 20 ms, for up to 5 seconds,
        // until row 1 exists in both tables.
        val deadline = System.currentTimeMillis() + 5000
        while (runBlocking { passDao.getPassById(1) == null || debitDao.getById(1) == null }
            && System.currentTimeMillis() < deadline) Thread.sleep(20)
        runBlocking {
            assertEquals("www.keepass.com", passDao.getPassById(1)?.siteName)
            assertEquals("Demo Card", debitDao.getById(1)?.nickName)
            // Neither table has a row with id 2 after seeding.
            assertNull(passDao.getPassById(2))
            assertNull(debitDao.getById(2))
        }
    }
}
