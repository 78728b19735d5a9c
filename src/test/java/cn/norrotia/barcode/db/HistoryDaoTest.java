/*
 * Checks HistoryDao on a fresh database: an empty code is refused, existsByCode needs an exact
 * match, and the favorites search matches substrings.
 */
package cn.norrotia.barcode.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.norrotia.barcode.AppTest;
import cn.norrotia.barcode.model.BarcodeType;

import org.junit.Test;

public class HistoryDaoTest extends AppTest {

    @Test
    public void emptyCodeIsNotStoredAndExistsMatchesWholeCode() {
        HistoryDao dao = new HistoryDao(app);
        // An empty code is refused with -1 instead of a row id.
        assertEquals(-1, dao.insert(BarcodeType.TYPE_TEXT, "", false));
        assertTrue(dao.insert(BarcodeType.TYPE_TEXT, "abc", true) > 0);
        assertTrue(dao.existsByCode("abc"));
        assertFalse(dao.existsByCode("ab"));
        // "b" finds the favorite "abc", so this search matches inside the code.
        assertEquals(1, dao.searchFavoritesByCode("b").size());
    }
}
