/*
 * A Robolectric test that logs in as a volunteer and walks the organisation screens in order: the
 * community tab of MyOrganizeActivity, the unit tab reached by paging its ViewPager, a unit's
 * member list, and finally a member's profile. Each screen after the first is started from the
 * intent the previous tap fired, so the extras it reads are the ones the tapped row set. settle
 * follows each start or page change, so that server replies bind before any row or text is read.
 */
package com.dorvivex.saftjx

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.ui.activity.MyOrganizeActivity
import com.dorvivex.saftjx.ui.activity.MyUnitManActivity
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.ui.fragment.MyCommunitFragment
import com.dorvivex.saftjx.ui.fragment.MyUnitFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** My organisation: community members, my units, a unit's members and a member's profile. */
class OrganisationTest : AppTestBase() {



    /**
     * Returns the item view at adapter position i; the !! fails if that row is not bound.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun communityUnitMembersAndProfile() {
        saveLogin("13800000001", "Volun@2024")
        val org = start(MyOrganizeActivity::class.java).get()
        settle()
        assertEquals("幸福社区", text(org, R.id.title))
        // first() takes the attached community fragment, whose view holds the volunteer and admin
        // counts and the member list.
        val community = org.supportFragmentManager.fragments.filterIsInstance<MyCommunitFragment>().first().requireView()
        assertEquals("2", text(community, R.id.vol_tv))
        assertEquals("1", text(community, R.id.admin_tv))
        val members = community.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, members.adapter!!.itemCount)
        // Compared as a set, so the order in which the two members come back does not matter.
        val names = (0..1).map { text(members.row(it), R.id.name) }.toSet()
        assertEquals(setOf("张明", "王芳"), names)

        // Setting the page directly switches to the unit tab, and the activity title follows the
        // page shown.
        org.findViewById<ViewPager>(R.id.report_viewpager).currentItem = 1
        settle()
        assertEquals("东湖区应急救援队", text(org, R.id.title))
        val units = org.supportFragmentManager.fragments.filterIsInstance<MyUnitFragment>().first().requireView()
        // The tips text may contain non-breaking spaces; they are replaced so the comparison sees
        // plain spaces.
        assertEquals("共  1  个单位", text(units, R.id.tips).replace('\u00a0', ' '))
        val unitRow = units.findViewById<RecyclerView>(R.id.recycler).row(0)
        // A unit row shows the unit name followed by its member count in brackets.
        assertEquals("东湖区应急救援队(1人)", text(unitRow, R.id.gft_item))
        unitRow.findViewById<View>(R.id.gft_item).performClick()

        val man = start(MyUnitManActivity::class.java, nextStarted(org)).get()
        settle()
        assertEquals("东湖区应急救援队", text(man, R.id.title))
        val member = man.findViewById<RecyclerView>(R.id.recycler).row(0)
        assertEquals("张明", text(member, R.id.name))
        member.findViewById<View>(R.id.logo).performClick()

        val person = start(PersonInfoActivity::class.java, nextStarted(man)).get()
        settle()
        assertEquals("张明", text(person, R.id.name))
        assertEquals("东湖区应急救援队", text(person, R.id.natrue))
        assertEquals("2", text(person, R.id.hdzs))       // signed in to 9003 and 9004
        val acts = person.findViewById<RecyclerView>(R.id.recycler_content)
        assertEquals(3, acts.adapter!!.itemCount)       // signed up to 9002, 9003, 9004
        assertEquals("应急管理局开放日讲解", text(acts.row(0), R.id.title))
    }
}
