package app.passes;

import a7.j_2;

import androidx.room.g_2;

public interface PassDao {
    /**
     * updatePass leaves image and favorite unchanged; favorite changes go only through
     * updateFavorite.
     */
    Object insertPass(PassDataClass pass, d7.d_2<? super j_2> continuation);

    Object deleteById(int id, d7.d_2<? super j_2> continuation);

    Object updatePass(int id, String name, String email, String password, String date, String note, d7.d_2<? super j_2> continuation);

    Object updateFavorite(int id, boolean favorite, d7.d_2<? super j_2> continuation);

    g_2 getAllPasses();

    Object getPassById(int id, d7.d_2<? super PassDataClass> continuation);
}
