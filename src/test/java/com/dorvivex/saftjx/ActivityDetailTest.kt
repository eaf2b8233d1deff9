/*
 * Opens an activity's detail screen and checks its four tab pages, its participant list with
 * search, its address shown on the map, and the contact call that needs confirming. openDetail
 * fixes the lifecycle order the detail relies on, and tabs pulls each page's view out of the
 * fragment pager; other test classes import and reuse both. The geocoder place that the map test
 * adds is cleared after each test so it cannot leak into other tests.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCoder
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.ui.activity.PersonActivity
import com.dorvivex.saftjx.ui.activity.ShowAddressMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** An activity's detail: its tabs, participants, place on the map and the contact's phone. */
class ActivityDetailTest : AppTestBase() {

    /**
     * GeoCoder's test places are held globally, so they are cleared after every test in this
     * class.
     */
    @After
    fun clearPlaces() = GeoCoder.clearTestPlaces()

    companion object {
        /**
         * Opens the detail screen as a slow device does: the replies to what it asks for on resuming are
         * back before its first layout has made its tab pages' views.
         */
        fun AppTestBase.openDetail(intent: Intent): ActiveDetailActivity {
            // The lifecycle is driven by hand up to resume, and settle runs before visible(), so
            // the requests made on resume have already been answered before the window is attached
            // and laid out.
            val screen = Robolectric.buildActivity(ActiveDetailActivity::class.java, intent).create().start().postCreate(null).resume()
            settle()
            // visible() attaches the window; the settle after it lets the pager lay out and build
            // the pages that the already-arrived data fills.
            screen.visible()
            settle()
            return screen.get()
        }

        /** The views of the detail screen's four tabs: detail, summary, grades, sign-in code. */
        fun tabs(detail: ActiveDetailActivity): List<View> {
            val pager = detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.report_viewpager)
            val adapter = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
            // requireView throws when a page's fragment has no view yet, so call this only on a
            // screen that openDetail (or a start followed by settle) has brought up.
            return (0 until adapter.count).map { adapter.getItem(it).requireView() }
        }
    }

    @Test
    fun detailShowsActivityParticipantsPlaceAndCallsContact() {
        saveLogin("13800000001", "Volun@2024")
        // as my activities opens an ended activity
        val intent = Intent(app, ActiveDetailActivity::class.java)
            .putExtra("vpid", "9003").putExtra("statue", "已结束").putExtra("shownum", true)
        val detail = openDetail(intent)
        val tab = tabs(detail)
        assertEquals("示范街道防汛演练", tab[0].findViewById<TextView>(R.id.title).text.toString())
        // The text reads participants over places: three joined out of ten.
        assertEquals("3/10", tab[0].findViewById<TextView>(R.id.scope_num).text.toString())
        assertEquals("示范街道", tab[0].findViewById<TextView>(R.id.scope).text.toString())
        // The detail tab's list has one row per participant, so the three here match the "3/" in
        // the count.
        assertEquals(3, tab[0].findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // no summary yet, and grades only once rated
        assertEquals(View.VISIBLE, tab[1].findViewById<View>(R.id.empty).visibility)
        // Tab 1 is the summary and tab 2 the grades; the empty view shows on both while neither
        // has data.
        assertEquals(View.VISIBLE, tab[2].findViewById<View>(R.id.empty).visibility)

        tab[0].findViewById<View>(R.id.people_list).performClick()
        // The participant screen is started with the intent the detail launched, so it gets the
        // activity's id.
        val people = start(PersonActivity::class.java, nextStarted(detail)).get()
        settle()
        assertEquals(3, people.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        val search = people.findViewById<EditText>(R.id.search_edit)
        search.setText("赵强")
        // The search runs on the IME done action, which cuts the three participants down to the
        // one whose name matches.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(1, people.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // A search action that arrives without a key event changes nothing: the filtered count
        // stays at 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // no key event comes with it
        assertEquals(1, people.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)

        val place = LatLng(28.686, 115.915)
        // Registers a geocode result for the activity's address text, so the map screen resolves
        // it to these known coordinates.
        GeoCoder.addTestPlace("示范街道办事处前广场", place, null, null)
        tab[0].findViewById<View>(R.id.show_address).performClick()
        val map = start(ShowAddressMapActivity::class.java, nextStarted(detail)).get()
        settle()
        // The map's location data must equal the registered place to within 1e-6 degrees on both
        // axes.
        val shown = map.findViewById<MapView>(R.id.bmapView).map.locationData
        assertEquals(place.latitude, shown.latitude, 1e-6)
        assertEquals(place.longitude, shown.longitude, 1e-6)

        tab[0].findViewById<View>(R.id.phone_num).performClick()
        // Calling the contact needs confirmation first; only after the confirm click does the dial
        // intent start.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        val call = nextStarted(detail)!!
        // The started intent's data is a tel: URI carrying the contact's number.
        assertEquals("tel:13800000004", call.data.toString())
    }
}
