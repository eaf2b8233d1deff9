/*
 * Robolectric tests for the questionnaire list and the answer screen, run as the logged-in
 * volunteer. openFirstQuestionnaire taps the first list row and starts QuestionDetailActivity from
 * the intent that tap fired. tap clicks an option view in one question row and then settles, since
 * the list rebinds after each choice. One test answers single-choice, multiple-choice and
 * free-text questions, checks the answer row saved in the store, and checks that the list shows
 * the questionnaire as answered once the list activity is paused and resumed. The other test takes
 * a single choice back and checks that submitting is refused with a toast and that nothing is
 * stored.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.QuestionDetailActivity
import com.dorvivex.saftjx.ui.activity.SafeAnswersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Safety questionnaires: the list of the user's areas, answering single, multiple and free-text questions. */
class QuestionnaireTest : AppTestBase() {

    /**
     * Returns the item view at adapter position i; the !! fails if that row is not bound.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /** Taps an option (or types into the free-text box) of question i as the user does; the list redraws. */
    private fun QuestionDetailActivity.tap(i: Int, option: Int) {
        // The row is looked up again on every call, because the list rebinds after each tap.
        findViewById<RecyclerView>(R.id.recycler).row(i).findViewById<View>(option).performClick()
        settle()
    }

    private fun openFirstQuestionnaire(list: SafeAnswersActivity): QuestionDetailActivity {
        list.findViewById<RecyclerView>(R.id.recycler).row(0).findViewById<View>(R.id.answer_item).performClick()
        val detail = start(QuestionDetailActivity::class.java, nextStarted(list)).get()
        settle()
        return detail
    }

    @Test
    fun answeredQuestionnaireIsStoredAndShowsAsAnswered() {
        saveLogin("13800000001", "Volun@2024")
        // The controller is kept so that the list activity can be paused and resumed later.
        val controller = start(SafeAnswersActivity::class.java, Intent(app, SafeAnswersActivity::class.java))
        settle()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler)
        // the questionnaire of another street is not listed
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("社区消防安全知识问卷", list.row(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("未作答", list.row(0).findViewById<TextView>(R.id.status).text.toString())

        val detail = openFirstQuestionnaire(controller.get())
        // Three questions, answered in order below: a single choice, a multiple choice and a
        // free-text question.
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        detail.tap(0, R.id.answera)
        detail.tap(0, R.id.answerb)   // single choice: B replaces A
        detail.tap(1, R.id.answera)
        // In the multiple-choice question, A and D both stay selected.
        detail.tap(1, R.id.answerd)
        detail.findViewById<RecyclerView>(R.id.recycler).row(2).findViewById<EditText>(R.id.answeredit).setText("1栋东侧楼梯口")
        detail.findViewById<View>(R.id.submit).performClick()
        settle()

        assertTrue(detail.isFinishing)
        val saved = server.store().rows("answers").single()
        assertEquals("1001", saved.get("userid").asString)
        assertEquals("8001", saved.get("qid").asString)
        // Answers are joined in question order, each followed by '#': B for the single choice, AD
        // for the multiple choice, then the typed text.
        assertEquals("B#AD#1栋东侧楼梯口#", saved.get("rchoose").asString)

        // Pausing and resuming the list activity makes it reload, so the status shown reflects the
        // stored answer.
        controller.pause().resume()
        settle()
        assertEquals("已作答", list.row(0).findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun choiceTakenBackLeavesQuestionUnansweredAndNothingIsSent() {
        saveLogin("13800000001", "Volun@2024")
        val list = start(SafeAnswersActivity::class.java, Intent(app, SafeAnswersActivity::class.java)).get()
        settle()
        val detail = openFirstQuestionnaire(list)
        detail.tap(0, R.id.answerb)
        // A second tap on the chosen option clears it, which leaves question 0 without an answer.
        detail.tap(0, R.id.answerb)   // taken back
        detail.tap(1, R.id.answerc)
        detail.findViewById<RecyclerView>(R.id.recycler).row(2).findViewById<EditText>(R.id.answeredit).setText("楼道尽头")
        detail.findViewById<View>(R.id.submit).performClick()
        settle()

        // The submit is refused on the device with a toast, and the screen stays open.
        assertEquals("所有题目都要选择或填写答案！", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.isFinishing)
        // No answer row is written to the store.
        assertTrue(server.store().rows("answers").isEmpty())
    }
}
