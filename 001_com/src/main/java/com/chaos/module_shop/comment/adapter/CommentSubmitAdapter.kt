/*
 * Binds a comment-submission list with two row kinds: goods rows (type 0) with a thumbnail, star
 * rating, anonymous checkbox, text box and picture grid, and store rows (type 1) with service and
 * logistics star bars. The adapter only reads each ShopItem while binding and never writes back to
 * it. Every user change goes out through MyOnClickListener, keyed by the row's adapter position
 * read when the event happens, so the host must store the value in its data for it to survive a
 * rebind. Each goods row builds its own PictureCommentAdapter and forwards that grid's upload,
 * delete and click events.
 */
package com.chaos.module_shop.comment.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.ShopItem
import per.wsj.library.AndRatingBar

class CommentSubmitAdapter(data: List<ShopItem> = ArrayList(), var myOnClickListener: MyOnClickListener) : BaseMultiItemQuickAdapter<ShopItem, BaseViewHolder>(data) {

    init{
        addItemType(0, R.layout.item_comment_goods)
        addItemType(1, R.layout.item_comment_store)
    }

    /**
     * Maps a whole-star rating from 1 to 5 to a description, and any other value, such as 0,
     * leaves the current text unchanged. A bar value of 3.5 is truncated by toInt to 3 and shows
     * the "okay" string.
     */
    private fun updateRatingDes(rating: Int, tvRatingDes: TextView?) {
        when (rating) {
            5 -> tvRatingDes?.text = mContext.getString(R.string.excellent)
            4 -> tvRatingDes?.text = mContext.getString(R.string.very_good)
            3 -> tvRatingDes?.text = mContext.getString(R.string.okay)
            2 -> tvRatingDes?.text = mContext.getString(R.string.bad)
            1 -> tvRatingDes?.text = mContext.getString(R.string.very_bad)
            else -> {
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShopItem) {

        // Keeps this holder out of the recycle pool, so views carrying the watcher and listeners
        // added below are not handed to other rows.
        helper.setIsRecyclable(false)
        when(item.mItemType){
            0->{
                GlideAdvancedHelper.getInstance(mContext,helper.getView(R.id.iv_goods_img))
                    .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
                    .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
                    .setCorner(5)
                    .setUrl(item.thumbnail).loadImage()


                helper.setText(R.id.tv_goods_name,item.name)
                val starBar = helper.getView<AndRatingBar>(R.id.star_bar_goods_rating)
                val tvRatingDes = helper.getView<TextView>(R.id.tv_rating_des)
                // The saved score is applied before the change listener is attached, so restoring
                // it is not reported back to the host. A null score leaves both the bar and the
                // text untouched.
                val rating = item.score
                rating?.let {
                    starBar?.setRating(it.toFloat())
                    updateRatingDes(it, tvRatingDes)
                }
                starBar?.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                    if (myOnClickListener != null) {
                        myOnClickListener.setGoodsScore(helper.adapterPosition, rating.toInt())
                    }
                    updateRatingDes(rating.toInt(), tvRatingDes)
                }

                val cbAnonymous = helper.getView<CheckBox>(R.id.cb_anonymous)
                if (cbAnonymous != null) {
                    val anonymous = item.anonymous
                    // The box is checked only when anonymous equals 10, and null or any other
                    // value unchecks it. Its listener is attached afterwards for the same reason
                    // as the rating bar's.
                    cbAnonymous.isChecked = anonymous != null && anonymous == 10
                }
                cbAnonymous?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (myOnClickListener != null) {
                        myOnClickListener.setAnonymous(helper.adapterPosition, isChecked)
                    }
                }
                // 输入评价
                val etComment = helper.getView<EditText>(R.id.et_comment)
                if (item.content != null) {
                    etComment.setText(item.content)
                } else {
                    etComment.setText("")
                }
                // Shows the character count against 500, so a 12-character saved comment reads
                // "12/500".
                helper.getView<TextView>(R.id.tv_num).text = etComment.text.toString().length.toString() + "/500"
                // This watcher is added after the setText above, so the counter for text loaded
                // from item.content is set directly there rather than by the watcher.
                etComment.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Reports the full current text, not just the edit, on every change, then
                    // refreshes the counter.
                    override fun afterTextChanged(s: Editable?) {
                        if (myOnClickListener != null) {
                            myOnClickListener.setCommentContent(helper.adapterPosition, s.toString())
                        }
                        val tvNum = helper.getView<TextView>(R.id.tv_num)
                        tvNum.text = s.toString().length.toString() + "/500"
                    }
                })



                // Three-column grid with 5dp gaps, converted to pixels for the decoration.
                val picRecycle = helper.getView<RecyclerView>(R.id.pic_recycle)
                val pictureAdapter = PictureCommentAdapter()
                pictureAdapter.setType(PictureCommentAdapter.Type.COMMENT_SUBMIT)
                picRecycle.layoutManager = GridLayoutManager(mContext, 3)
                picRecycle.adapter = pictureAdapter
                picRecycle.addItemDecoration(DividerGridItemSpaceDecoration(3,
                    DensityUtil.dip2px(mContext, 5f), false))
                // Copies imageUrls so the sentinel appended below never enters the item's own
                // list. For example, 4 saved URLs give 5 grid entries, while 9 or more get no
                // extra slot.
                val data = ArrayList<String>()
                item.imageUrls?.forEach {
                    data.add(it)
                }
                // trailing "default" entry is the add-picture slot, shown while under 9 pictures
                if (data.size < 9) {
                    data.add("default")
                }
                pictureAdapter.setNewData(data)

                pictureAdapter.setOnItemClickListener { _, _, _ ->
                    if (myOnClickListener != null) {
                        myOnClickListener
                    }
                }
                pictureAdapter.setOnUploadClick(object : PictureCommentAdapter.IUpLoadClickListener {
                    override fun onUploadClick() {
                        if (myOnClickListener != null) {

                            // Passes the count of saved pictures, which leaves out the add slot,
                            // or 0 when imageUrls is null.
                            myOnClickListener.onUploadClick(helper.adapterPosition, item.imageUrls?.size ?: 0)
                        }
                    }
                })

                pictureAdapter.setOnContentDelete(object : PictureCommentAdapter.IChildDeleteListener {
                    override fun onContentDelete(content: String, position: Int) {
                        super.onContentDelete(content, position)
                        if (myOnClickListener != null) {

                            // Sends the goods row's position together with the tapped picture's
                            // index within the grid.
                            myOnClickListener.onContentDelete(helper.adapterPosition, position)
                        }
                    }
                })

                pictureAdapter.setChildClickLs(object : PictureCommentAdapter.IChildClickListener {
                    override fun onContentClick(view: ImageView, position: Int) {
                        super.onContentClick(view, position)
                        if (myOnClickListener != null) {

                            // Looks up the tapped entry in the grid's current data, so the host
                            // receives the image URL string rather than an index.
                            myOnClickListener.onContentClick(view, pictureAdapter.data[position])
                        }
                    }
                })
            }
            1->{
                // The store-row bars are not restored from the item, and only their changes are
                // reported, as whole numbers without a row position.
                val scoreServiceBar = helper.getView<AndRatingBar>(R.id.star_bar_service)
                val scoreLogisticsBar = helper.getView<AndRatingBar>(R.id.star_bar_logistics)
                scoreServiceBar.setOnRatingChangeListener { ratingBar, rating, fromUser -> if (myOnClickListener != null) { myOnClickListener.setServiceScore(rating.toInt()) } }
                scoreLogisticsBar.setOnRatingChangeListener { ratingBar, rating, fromUser -> if (myOnClickListener != null) { myOnClickListener.setLogisticsScore(rating.toInt()) } }
            }
        }
    }

    /**
     * Host-side receiver for every edit made in this list. Methods that take a position receive
     * the goods row's adapter position at the moment of the event.
     */
    interface MyOnClickListener {
        fun onPicItemClick(adapterPosition: Int, currentSize: Int, photoRemoteListSize: Int)

        fun setAnonymous(adapterPosition: Int, isAnonymous: Boolean)

        fun setCommentContent(adapterPosition: Int, content: String)

        fun setGoodsScore(adapterPosition: Int, score: Int)

        fun setServiceScore(score: Int)

        fun setLogisticsScore(score: Int)

        fun onUploadClick(adapterPosition: Int, photoRemoteListSize: Int)

        fun onContentDelete(adapterPosition: Int, picPosition: Int)

        fun onContentClick(view: ImageView, imgUrl: String)
    }

}
