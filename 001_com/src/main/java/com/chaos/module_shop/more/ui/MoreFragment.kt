/*
 * Builds the shop "more" screen: a RecyclerView whose header shows the avatar and nickname, and
 * whose rows updateInfoItem rebuilds from the login state and a supplier flag. initView must run
 * before initListener, because the listener setup reads the lateinit header views. Row and header
 * clicks are dispatched on each row's clickType to router destinations, and most of these paths
 * first send logged-out users to login with "/shop/more" as the return path. View-model LiveData
 * drives the rest: supplier status rebuilds the rows, supplier data picks either a store page or
 * an apply page, and supplier details are copied into lib_common GlobalVarUtils. A ReloginEvent
 * re-fetches user info and repeats initData.
 */
package com.chaos.module_shop.more.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopMoreFragmentBinding
import com.chaos.module_shop.more.adapter.InfoAdapter
import com.chaos.module_shop.more.adapter.InfoUiBean
import com.chaos.module_shop.more.viewmodel.MoreViewModel
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreFragment : BaseMvvmFragment<ShopMoreFragmentBinding, MoreViewModel>() {

    /**
     * Click-type tags stored in each InfoUiBean and matched by the item listener and by
     * navigateTo; every value is distinct, so a tag selects exactly one branch.
     */
    companion object {
        var typeCollection = 0x0f1
        var typeEvaluation = 0x0f2
        var typeDistri = 0x0f3
        var typeCommis = 0x0f4
        var typeAddress = 0x0f5
        var typeApply = 0x0f6
        var typeHelpRecord = 0x0f7
        var typeGroupBuy = 0x0f8
        var typeCoupon = 0x0f9
        var typeHelp = 0xf10
        var joinTelegram = 0xf11
    }

    /**
     * One adapter instance: initView attaches it and adds the header, and updateInfoItem replaces
     * its rows.
     */
    var infoAdapter = InfoAdapter()

    /**
     * Assigned in initView and read in initListener, so running initListener first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headView: View
    lateinit var helpRecordView: View
    lateinit var myGroupBuyView: View

    lateinit var nameTv: TextView
    /**
     * Nullable; while it is null, the logged-in branch of updateInfoItem returns before the
     * adapter receives the new list.
     */
    var avatarIv: ImageView? = null

    /**
     * Set to true only when supplierData reports supplierFlag true, and never reset here.
     */
    var isSupplier: Boolean = false

    /**
     * A plain field so the Autowired injector can assign it from the "showBackImg" argument; true
     * hides the header back icon, false shows it.
     */
    @JvmField
    var isShowBack = true

    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColorLight()
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_more_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initView() {
        clearStatus()
        mBinding?.infoRecycle?.layoutManager = LinearLayoutManager(context)
        mBinding?.infoRecycle?.adapter = infoAdapter

        // Inflated without a parent, so the header gets explicit params: full width and a fixed
        // height of 221dp converted to pixels.
        var view = layoutInflater.inflate(R.layout.item_more_head, null)
        var params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(
                view.context,
                221F
            )
        )
        view.layoutParams = params
        headView = view
        helpRecordView = headView.findViewById(R.id.layout_help_record)
        myGroupBuyView = headView.findViewById(R.id.layout_group_buy)
        infoAdapter.addHeaderView(headView)
        avatarIv = headView.findViewById(R.id.avatar_iv)
        nameTv = headView.findViewById(R.id.name_tv)
    }

    override fun initData() {
        // getString inside updateInfoItem needs an attached fragment. Logged-out users get their
        // six rows at once; logged-in users get the non-supplier rows until supplier status
        // arrives.
        if (isAdded) {
            updateInfoItem(GlobalVarUtils.getUserInfo(), LoginLoader.getInstance().isLogin)
        }
        // Supplier status is requested only for a logged-in user.
        if (LoginLoader.getInstance().isLogin) {
            mViewModel.isSupplier()
        }

    }

    /**
     * Delivered on the main thread; re-runs initData in the callback of the user-info fetch, so
     * the header and rows reflect the refreshed account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        LoginLoader.getInstance().getUserInfo().subscribe() {
            initData()
        }
    }

    override fun initListener() {
        infoAdapter.setOnItemClickListener { _, _, i ->
            var type = infoAdapter.data[i].clickType
            when (type) {
                typeCollection, typeEvaluation -> {
                    navigateTo(type)
                }
                // typeDistri and typeApply open the same micro shop route.
                typeDistri -> {
                    RouteUtil.getValidRoute("SuperApp://TinhNow/myMicroShop")
                }
                typeCommis -> {
                    commisionRoute()
                }
                typeAddress -> {
                    addrRoute()
                }
                typeApply -> {
                    RouteUtil.getValidRoute("SuperApp://TinhNow/myMicroShop")
                }
                typeCoupon -> {
                    navigateTo(type)
                }
                typeHelp -> {
                    helpRoute()
                }
                joinTelegram -> {
                    telegramRoute()
                }
                else -> {
                    addrRoute()
                }
            }
        }

        // Avatar and name taps act only when logged out, opening login; taps by a logged-in user
        // do nothing.
        headView.findViewById<ImageView>(R.id.avatar_iv).setOnClickListener(View.OnClickListener {
            if (!LoginLoader.getInstance().isLogin) {
                RouterUtil.navigateTo(
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/shop/more")
                        .withString("businessLine", "TinhNow")
                )
            }
        })
        headView.findViewById<TextView>(R.id.name_tv).setOnClickListener(View.OnClickListener {
            if (!LoginLoader.getInstance().isLogin) {
                RouterUtil.navigateTo(
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/shop/more")
                        .withString("businessLine", "TinhNow")
                )
            }
        })

        headView.findViewById<ImageView>(R.id.back_iv).apply {
            // Posts a CommonTabChangeEvent to EventBus instead of popping the fragment; visibility
            // is the inverse of isShowBack.
            setOnClickListener { EventBus.getDefault().post(CommonTabChangeEvent(211, 0)) }
            visibility = if (isShowBack) View.GONE else View.VISIBLE
        }
        // These header rows bypass the list and call navigateTo directly, so the same login guard
        // applies.
        helpRecordView.setOnClickListener {
            navigateTo(typeHelpRecord)
        }
        myGroupBuyView.setOnClickListener {
            navigateTo(typeGroupBuy)
        }
    }

    override fun initViewObservable() {

        // Rebuilds the rows with the response's supplierFlag; null data passes null, which
        // updateInfoItem treats like false.
        mViewModel.supplierInfo?.observe(this, Observer {
            updateInfoItem(
                GlobalVarUtils.getUserInfo(),
                LoginLoader.getInstance().isLogin,
                it.data?.supplierFlag
            )
        })

        // A true flag fetches supplier details, sets isSupplier, and opens the seller store detail
        // with request code 1, or opens login if logged out; false or null opens the
        // apply-distribution page.
        mViewModel.supplierData?.observe(this, Observer {
            clearStatus()
            if (it.data?.supplierFlag == true) {
                mViewModel?.detailsByUserName()
                isSupplier = true
                if (LoginLoader.getInstance().isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/store_detail")
                            .withString("store_type", StoreType.Micro_Store_Seller.name),
                        1
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/shop/more")
                            .withString("businessLine", "TinhNow")
                    )
                }
            } else {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/appley_distribution")
                )
            }
        })
        // Copies the details into lib_common GlobalVarUtils: a null id becomes "", a null userId
        // becomes the string "null" through toString, and a null everParttime becomes 0. Seller
        // type is set only for type 1 or 2; any other type leaves it unchanged.
        mViewModel.supplierDetail?.observe(this, Observer {
            if (it.data != null) {
                it.data.let {
                    com.chaos.lib_common.utils.GlobalVarUtils.setSupplierId(it?.id ?: "")
                    com.chaos.lib_common.utils.GlobalVarUtils.setUserId(it?.userId.toString())
                    com.chaos.lib_common.utils.GlobalVarUtils.setUserdParttime(it?.everParttime ?: 0)
                    if (it?.type == 1) {
                        com.chaos.lib_common.utils.GlobalVarUtils.setSellerType("normal_seller")
                    }
                    if (it?.type == 2) {
                        com.chaos.lib_common.utils.GlobalVarUtils.setSellerType("parttime_seller")
                    }
                }
            }
        })
    }

    /**
     * Three outcomes: login when logged out, the web container at webBase + webCommission when
     * ValidateUtils accepts the URL, and otherwise the address edit page.
     */
    private fun commisionRoute() {
        val url = WebApis.webCommission
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/shop/more")
                    .withString("businessLine", "TinhNow")
            )
        } else if (ValidateUtils.isValidate(url)) {
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/mall/webview_container")
                    .withString("webUrl", "${WebApis.webBase}${url}")
            )
        } else {
            RouterUtil.navigateTo(
                mRouter.build("/user/address")
                    .withString("type", "SHOP_EDIT")
            )
        }
    }

    /**
     * Login guard, then the address page in SHOP_EDIT mode.
     */
    private fun addrRoute() {
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/shop/more")
                    .withString("businessLine", "TinhNow")
            )
        } else {
            RouterUtil.navigateTo(
                mRouter.build("/user/address")
                    .withString("type", "SHOP_EDIT")
            )
        }
    }

    /**
     * Same three outcomes as commisionRoute, using the help_center URL.
     */
    private fun helpRoute() {
        val url = WebApis.help_center
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/shop/more")
                    .withString("businessLine", "TinhNow")
            )
        } else if (ValidateUtils.isValidate(url)) {
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/mall/webview_container")
                    .withString("webUrl", "${WebApis.webBase}${url}")
            )
        } else {
            RouterUtil.navigateTo(
                mRouter.build("/user/address")
                    .withString("type", "SHOP_EDIT")
            )
        }

    }

    private fun telegramRoute() {
        RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
    }

    /**
     * Confirm dialog with an empty title; the first callback does nothing and the second opens
     * "/cc/home".
     */
    private fun goWalletHome() {
        getCommonConfirmDialog(
            mActivity, "",
            getString(R.string.apply_open_wallet),
            "", getString(R.string.go_open), {

            }, {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/home"))
            }, true
        ).show()
    }

    fun navigateTo(type: Int) {
        // The guard returns before any routing, so no branch below runs for a logged-out user.
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/shop/more")
                    .withString("businessLine", "TinhNow")
            )
            return
        }

        // Tags with no branch here (typeDistri, typeCommis, typeAddress, typeApply) do nothing for
        // a logged-in user.
        when (type) {
            typeCollection -> {
                RouterUtil.navigateTo("/shop/more/my_collection")
            }
            typeEvaluation -> {
                RouterUtil.navigateTo("/shop/more/my_comment")
            }
            typeHelpRecord -> {
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/help/record"))
            }
            typeGroupBuy -> {
                // Opens group buy in the web container at webBase + webMyGroupBuy.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/mall/webview_container")
                        .withString("webUrl", WebApis.webBase + WebApis.webMyGroupBuy)
                )
            }
            typeCoupon -> {
                RouterUtil.navigateTo(
                    mRouter.build("/sp/coupon")
                        .withString("businessLine", "TinhNow")
                )
            }
            typeHelp -> {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/help_center")
                )
            }
            joinTelegram -> {
                RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
            }


        }
    }

    /**
     * Builds a fresh list on every call and replaces all adapter rows; calling it with no
     * arguments gives the logged-out layout.
     */
    fun updateInfoItem(
        infoBean: UserInfoBean? = null,
        isLogin: Boolean = false,
        canDistribute: Boolean? = false
    ) {
        var list = ArrayList<InfoUiBean>()
        // icons, titles and clickTypes are parallel: index n holds one row's icon, title and tag,
        // so reordering one array means reordering all three.
        var icons = arrayOf(
            R.mipmap.more_collection,
            R.mipmap.more_evaluate,
            R.mipmap.more_distribution,
            R.mipmap.more_commssion,
            R.mipmap.more_address,
            R.mipmap.more_distributor_apply,
            R.mipmap.more_coupon,
            R.mipmap.more_help,
            R.mipmap.more_telegram
        )
        var titles = arrayOf(
            getString(R.string.more_info_collection),
            getString(R.string.more_info_evaluation),
            getString(R.string.more_info_my_micro_shop),
            getString(R.string.more_info_distribution_commission),
            getString(R.string.more_info_address),
            getString(R.string.more_info_apply_distribution),
            getString(R.string.more_info_my_coupon),
            getString(R.string.helper_centet),
            getString(R.string.join_the_telegram_group)
        )
        var clickTypes = arrayOf(
            typeCollection, typeEvaluation, typeDistri,
            typeCommis, typeAddress, typeApply, typeCoupon, typeHelp, joinTelegram
        )

        // Logged in: collection, evaluation, micro shop or apply, address, coupon, help, telegram,
        // which is seven rows. Example: canDistribute null gives null == true, which is false, so
        // index 5 (apply) is used instead of index 2.
        if (isLogin) {
            list.add(
                InfoUiBean(
                    titles[0], icons[0], clickTypes[0], false, true
                )
            )
            list.add(
                InfoUiBean(
                    titles[1], icons[1], clickTypes[1], true, false
                )
            )
            if (canDistribute == true) {
                list.add(
                    InfoUiBean(
                        titles[2], icons[2], clickTypes[2], true, false
                    )
                )
            } else {
                list.add(
                    InfoUiBean(
                        titles[5], icons[5], clickTypes[5], true, false
                    )
                )
            }
            list.add(
                InfoUiBean(
                    titles[4], icons[4], clickTypes[4], true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[6], icons[6], clickTypes[6], true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[7], icons[7], clickTypes[7], true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[8], icons[8], clickTypes[8], true, false
                )
            )
            // Returning here skips setNewData, so the adapter keeps its previous rows.
            avatarIv ?: return
            GlideAdvancedHelper.getInstance(context, avatarIv).setUrl(infoBean?.headURL)
                .setCircle(true)
                .setError(R.mipmap.default_avatar).loadImage()
            nameTv.text = infoBean?.nickName
        } else {
            // Logged out: the same rows without the distribution entry, six in all, with the
            // default avatar; nameTv keeps its previous text.
            list.add(
                InfoUiBean(
                    titles[0], icons[0], clickTypes[0],
                    false, true
                )
            )
            list.add(
                InfoUiBean(
                    titles[1], icons[1], clickTypes[1],
                    true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[4], icons[4], clickTypes[4],
                    true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[6], icons[6], clickTypes[6],
                    true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[7], icons[7], clickTypes[7],
                    true, false
                )
            )
            list.add(
                InfoUiBean(
                    titles[8], icons[8], clickTypes[8],
                    true, false
                )
            )
            GlideAdvancedHelper.getInstance(context, avatarIv).setLocalResId(R.mipmap.default_avatar)
                .setCircle(true).loadImage()
        }
        infoAdapter.setNewData(list)
        infoAdapter.notifyDataSetChanged()
    }
}
