/*
 * Base fragment that lazily loads network data once the fragment is both visible and has its view.
 * onCreate registers with EventBus and calls initBundleData and initData. onCreateView returns the
 * subclass's getContentView, first detaching it from any old parent. onViewCreated creates the
 * loading dialog and may call initHttpData, then calls initView and initEvent. setUserVisibleHint
 * later routes through lazyLoad, which uses three flags so it loads only when visible, prepared
 * and not yet loaded. Helpers handle the loading dialog, toasts and error routing.
 */
package com.dorvivex.saftjx.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.CustomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * 界面是否可见
     */
    private var mIsVisible = false
    /**
     * 是否已被加载过一次,第二次就不再去请求数据了
     */
    private var mHasLoaded = false
    /**
     * 标志位，标志Fragment已经初始化完成。
     */
    private var mHasPrepare: Boolean = false


    /**
     * 获取fragment所对应的布局
     */
    protected abstract fun getContentView(): View

    /**
     * 接收从activity中传过来的数据
     */
    protected abstract fun initBundleData()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 初始化事件监听
     */
    protected abstract fun initEvent()

    /**
     * 初始化网络请求数据
     */
    protected abstract fun initHttpData()


    lateinit var mContext: Context
        protected set

    var isDestroyed = false

    lateinit var mDialog : CustomDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = if (this.activity == null) MainActivity() else this.activity!!
        // The dialog exists only from here on, so showLoading or dismissLoading called earlier
        // throws UninitializedPropertyAccessException.
        mDialog = CustomDialog(mContext)
        // This checks only visibility, not mHasLoaded. It covers a hint that was set true while
        // the view was still null, which setUserVisibleHint could not act on.
        if (mIsVisible ) {
            // 第一次加载数据
            initHttpData()
            mHasLoaded = true
        }

        // Set after the first-load check, so lazyLoad can load only once the view is ready.
        mHasPrepare = true

        initView()
        initEvent()
    }


    /**
     * Example: the hint becomes true after the view exists, so this loads and sets mHasLoaded. Any
     * later true hint then skips the load.
     */
    protected open fun lazyLoad() {
        LogUtils.e("lazyLoad: mIsVisible $mIsVisible mHasLoaded $mHasLoaded mHasPrepare $mHasPrepare")
        // 若该界面可见，即mIsVisible 为true，若mHasLoaded为false，即没有被加载过，若mHasPrepared为true，则数据可被加载。
        if (mIsVisible && !mHasLoaded && mHasPrepare) {
            // 加载数据
            LogUtils.e("lazyLoad: load data in lazyLoad ")
            initHttpData()
            mHasLoaded = true
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mIsVisible is only ever set here, so a fragment whose hint is never set never loads data
        // automatically.
        mIsVisible = userVisibleHint
        LogUtils.e("setUserVisibleHint: $isVisibleToUser ,mIsVisible : $mIsVisible")

        // The view check defers loading to onViewCreated when the view does not exist yet.
        if (mIsVisible && view != null) {
            lazyLoad()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = if (activity == null) MainActivity() else activity as Context

        if (mContext == null) return

        // EventBus requires a @Subscribe method to register, which onMessageEvent provides;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        initBundleData()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A View can have only one parent, so a reused content view must be detached before it is
        // returned again. This relies on getContentView returning the same instance on each call.
        if (getContentView().parent != null) {
            (getContentView().parent as ViewGroup).removeView(getContentView())
        }



        return getContentView()
    }

    override fun onDestroyView() {
        // Stays true even if the view is later recreated.
        isDestroyed = true
        super.onDestroyView()
    }

    open val isCreated: Boolean
        get() = getContentView() != null


    fun showLoading() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (!mDialog.isShowing) mDialog.show()
    }

    fun dismissLoading(finish: Boolean) {
        // The dialog stays open unless finish is true.
        if (finish && mDialog.isShowing) mDialog.dismiss()
    }

    fun <T> onError(e: Throwable, result: ResultCallback<T>, showErrorTip: Boolean) {
        // With showErrorTip true, only a toast appears and the callback is not told. Otherwise,
        // the code and message go to result.fail.
        if (showErrorTip) showToast(e.msg) else result.fail(e.code, e.msg)
    }

    open fun showToast(msg: String){
        Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
    }

    /**
     * Empty defaults so subclasses override only the permission results they need.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }


}
