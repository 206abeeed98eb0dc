/*
 * Shows a review rating as five star images plus the numeric score, or a no-score label in their
 * place. Callers only use setScore, which applies the text size to both labels and then takes one
 * of two paths: it hides the stars and score text and shows the no-score label, or it shows the
 * stars and fills them from the score. Each call resets every star image and visibility, so a
 * recycled view carries nothing over from its last score.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.ItemGroupScoreViewBinding
import kotlin.math.floor

/**
 * 点评星级view
 */
class GroupScoreView(context: Context, attribute: AttributeSet) : FrameLayout(context, attribute) {

    /**
     * Inflated without a parent and attached in init, so the layout's root is the only child of
     * this FrameLayout.
     */
    val binding = ItemGroupScoreViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        addView(binding.root)
    }

    fun setScore(score: String?, scoreResId: Int = R.mipmap.icon_group_score, scoreGrepResId: Int = R.mipmap.icon_group_score_grep, textSize: Float = 12f, showScoreText: Boolean = true){
        setScoreTextSize(textSize)

        when{
            score == null -> showNoScoreView()
            score.toDouble() == 0.0 -> showNoScoreView()
            else -> {
                showScoreView(showScoreText)
                showScore(score.toDouble(), scoreResId, scoreGrepResId)
            }
        }
    }

    private fun setScoreTextSize(size: Float){
        binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        binding.tvNoScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    private fun showNoScoreView(){
        binding.ivScore1.visibility = View.GONE
        binding.ivScore2.visibility = View.GONE
        binding.ivScore3.visibility = View.GONE
        binding.ivScore4.visibility = View.GONE
        binding.ivScore5.visibility = View.GONE
        binding.tvScore.visibility = View.GONE
        binding.tvNoScore.visibility = View.VISIBLE
    }
    private fun showScoreView(showScoreText: Boolean){
        binding.ivScore1.visibility = View.VISIBLE
        binding.ivScore2.visibility = View.VISIBLE
        binding.ivScore3.visibility = View.VISIBLE
        binding.ivScore4.visibility = View.VISIBLE
        binding.ivScore5.visibility = View.VISIBLE
        binding.tvScore.visibility = if (showScoreText) View.VISIBLE else View.GONE
        binding.tvNoScore.visibility = View.GONE
    }
    private fun showScore(score: Double, scoreResId: Int, scoreGrepResId: Int) {
        binding.tvScore.text = score.toString()
        // Only the whole part counts. For 3.7 the floor is 3, so stars 1 to 3 get scoreResId and
        // stars 4 and 5 get scoreGrepResId. A score above 5 fills all five stars, and one below 1
        // leaves all five grey. The text shows the Double form, so "4" displays as 4.0.
        val num5 = floor(score)

        val list = mutableListOf<Int>()
        for (index in 1..5){
            if(index <= num5.toInt()) list.add(scoreResId) else list.add(scoreGrepResId)
        }

        binding.ivScore1.setImageResource(list[0])
        binding.ivScore2.setImageResource(list[1])
        binding.ivScore3.setImageResource(list[2])
        binding.ivScore4.setImageResource(list[3])
        binding.ivScore5.setImageResource(list[4])
    }
}
