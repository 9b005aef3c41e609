/*
 * Runs the login DAO against a fresh Room database under Robolectric. It inserts two logins and
 * checks the newest-first LiveData list. It then checks the stored fields and the unset favourite,
 * rewrites one login and marks it favourite, and deletes it, after which the list shrinks and
 * getPassById returns null.
 */
package app.data

import app.passes.PassDataClass
import com.drateria.keepass.pass.urlpass.db.PassDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLoginsTest {
    init { PassDataBase.instance = null } // a fresh database file, not one an earlier test left open
    private val dao = PassDataBase.getInstance(RuntimeEnvironment.getApplication()).passDao

    @After
    fun closeDatabase() {
        PassDataBase.instance?.close()
        PassDataBase.instance = null
    }

    @Test
    fun loginsAreInsertedListedNewestFirstChangedAndDeleted() {
        runBlocking {
            dao.insertPass(PassDataClass("a.com", "a@mail", "pa", "01 01 2024"))
            dao.insertPass(PassDataClass("b.com", "b@mail", "pb", "02 01 2024"))
        }
        // Room fills allPasses off the main thread, hence the polling wait for both rows.
        val listed = dao.allPasses.awaitValue { it.size == 2 }
        assertEquals(listOf("b.com", "a.com"), listed.map { it.siteName })
        // Newest first, so index 1 is "a.com".
        val id = listed[1].id

        val stored = runBlocking { dao.getPassById(id) }
        assertEquals(listOf("a@mail", "pa", "01 01 2024"), listOf(stored.email, stored.password, stored.date))
        // A newly inserted login is not a favourite.
        assertEquals(false, stored.favorite)

        runBlocking {
            // The arguments are positional. The assertion after the update checks that they land
            // in name, email, password, date and note.
            dao.updatePass(id, "a2.com", "a2@mail", "pa2", "03 01 2024", "work")
            // The favourite is changed by its own query, separately from the field update.
            dao.updateFavorite(id, true)
        }
        val changed = runBlocking { dao.getPassById(id) }
        assertEquals(listOf("a2.com", "a2@mail", "pa2", "03 01 2024", "work"),
            listOf(changed.name, changed.email, changed.password, changed.date, changed.note))
        assertEquals(true, changed.favorite)

        runBlocking { dao.deleteById(id) }
        assertEquals(listOf("b.com"), dao.allPasses.awaitValue { it.size == 1 }.map { it.name })
        // A deleted id reads back as null rather than throwing.
        assertNull(runBlocking { dao.getPassById(id) })
    }
}
