/*
 * Serves as an abstract base activity that shows a subclass layout and wires up view binding, the
 * event bus, the AppManager stack and an immersive status bar. It also turns incoming RongIM
 * messages into in-app popups. The receive listener is installed in onCreate and onResume and
 * cleared in onPause, each time only when DataInterface.isAdd() is true, and it forwards every
 * message to the main-thread handlers with what code 158 or 159. handlers picks the popup text
 * and, for some system messages, stores a flag and posts an event. showPop then builds a PopUtil
 * whose click opens order, family, sex-change or main screens, sometimes after a room check over
 * HTTP.
 */
package com.tm.match.common.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tm.match.bean.Gift_PushBean
import com.tm.match.bean.activity.BoxBean
import com.tm.match.bean.activity.ConversationCheckBean
import com.tm.match.bean.activity.MegTextBean
import com.tm.match.bean.activity.OrderMsgsBean
import com.tm.match.chatmessage.InviteMessage
import com.tm.match.chatroom.utils.DataInterface
import com.tm.match.common.AppContext
import com.tm.match.common.api.URLs
import com.tm.match.common.utils.AppManager
import com.tm.match.common.utils.GsonHelper
import com.tm.match.common.utils.UIhelper
import com.tm.match.logic.main.aActivity.MainActivity
import com.tm.match.utils.PopUtil
import com.tm.match.utils.Tools
import com.tm.match.view.activity.login.Change_Sex_Activity
import com.tm.match.view.activity.msg.Family_Msg_Activity
import com.tm.match.view.activity.msg.OrderMgsListActivity
import com.tm.match.view.popwindows.GiftPopUtil
import com.tm.match.view.popwindows.Micriopone_Password_Popwindows
import com.tm.match.view.popwindows.Pack_PopWindows
import com.umeng.analytics.MobclickAgent

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the layout id through addContentView and their setup through initData;
 * onCreate calls them in that order, so initData runs after views are bound.
 */
abstract class TextBaseActivity : AppCompatActivity() {

    abstract fun addContentView(): Int
    /**
     * Only gates the fallback branch of the popup click: when false, clicking a popup for a
     * message that is neither sysOrder nor system just dismisses it.
     */
    var checkboolean = true
    /**
     * Assigned only in initConfig; darkImmerseFontColor and onDestroy dereference it with !!, so
     * both need setContentView to have run first.
     */
    protected var mImmersionBar: ImmersionBar? = null

    override fun onStop() {
        super.onStop()
        // Any loading dialog shown through UIhelper is stopped whenever the activity stops.
        UIhelper.stopLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reinstalled on every resume because onPause clears it; when isAdd() is false this
        // activity installs no listener and raises no message popups.
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
        }


        MobclickAgent.onResume(this)
    }


    abstract fun initData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView is overridden below, so this call also runs initConfig, and view binding
        // and registrations are in place before initData.
        setContentView(addContentView());
        initData()
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
        }
    }


    /**
     * Each setContentView overload calls initConfig after the base call, so ButterKnife binds
     * against the layout that was just set.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initConfig()
    }


    override fun setContentView(view: View) {
        super.setContentView(view)
        initConfig()
    }


    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        initConfig()
    }

    /**
     * Registers with EventBus and pushes onto the AppManager stack; onDestroy undoes both.
     * isImmerseBar is not open and returns true, so mImmersionBar is always created here.
     */
    private fun initConfig() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar!!.init()
        }



    }

    /**
     * Requires mImmersionBar from initConfig; it re-inits the bar with a dark status-bar font,
     * passing 0.2f as the second argument.
     */
    fun darkImmerseFontColor() {
        mImmersionBar!!.statusBarDarkFont(true, 0.2f).init()
    }


    /**
     * Only hands the message to handlers, whose Handler was built on the main thread, rather than
     * touching views. A targetId equal to sysOrder or containing system gets code 158 and
     * everything else gets 159. For example, system_notice yields 158 and 12345 yields 159. It
     * always returns false.
     */
    var onReceiveMessageListener = RongIMClient.OnReceiveMessageListener { message, i ->
        if (message.targetId == "sysOrder") {
            handlers!!.obtainMessage(158, message).sendToTarget()
        } else if (message.targetId.contains("system")) {
            handlers!!.obtainMessage(158, message).sendToTarget()
        } else {
            handlers!!.obtainMessage(159, message).sendToTarget()
        }
        false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what initConfig registered, and dismisses any PopUtil still held in util.
        EventBus.getDefault().unregister(this)


        /**退出页面消失*/
        util?.setdismiss()

        // Releases the ImmersionBar that initConfig created.
        mImmersionBar!!.destroy()

        AppManager.getAppManager().removeActivity(this)


    }

    override fun onRestart() {
        super.onRestart()
    }


    override fun onPause() {
        super.onPause()
        hideSoftInput()
        MobclickAgent.onPause(this)
        // Clears the receive listener while paused, pairing with onResume.
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(null)
        }

    }

    /**
     * 显示软键盘
     */
    protected fun showSoftInput(v: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(v, 0)
    }

    protected fun hideSoftInput() {

    }

    /**
     * 是否使用沉浸式
     */
    fun isImmerseBar(): Boolean {
        // Not declared open, so every subclass gets true.
        return true
    }

    /**
     * 收到宝箱事件时显示弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(boxBean: BoxBean?) {
        // EventBus delivers BoxBean events on the main thread, so the pack popup is built
        // directly, with 4 as showPack's i argument.
        showPack(boxBean, 4)
    }

    /**
     * Accepts any posted android.os.Message and does nothing with it.
     */
    @Subscribe
    fun onEventRefresh(message: Message?) {}

    // 屏幕方向请求被忽略
    override fun setRequestedOrientation(requestedOrientation: Int) {}

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread. Both
     * codes take the IM message from obj, choose a text and show a popup only when util is null or
     * its popup is not showing; a popup already on screen means the new message produces none.
     */
    var handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                158 -> {
                    val message = msg.obj as io.rong.imlib.model.Message
                    var show_msg = ""
                    // Order messages get a fixed text. A system message whose content is a
                    // TextMessage uses its own content as the text. Any other system content
                    // leaves the text empty.
                    if (message.targetId == "sysOrder") {
                        show_msg = "\u4f60\u63a5\u6536\u5230\u4e00\u6761\u62a2\u5355\u6d88\u606f!"
                    } else {
                        if (message.targetId.contains("system")) {
                            if (message.content is TextMessage) {
                                val textMessage = message.content as TextMessage
                                show_msg = textMessage.content
                                
                                // An extra containing invite_sign, invite_refuse or invite_agree
                                // stores the showOrder preference and posts the string showOrder
                                // on EventBus; a null or any other extra changes nothing.
                                if (textMessage.extra == null) {
                                } else if (textMessage.extra.contains("invite_sign")) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                    EventBus.getDefault().post("showOrder")
                                } else if (textMessage.extra.contains("invite_refuse")) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                    EventBus.getDefault().post("showOrder")
                                } else if (textMessage.extra.contains("invite_agree")) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                    EventBus.getDefault().post("showOrder")
                                }
                            }
                        }
                    }
                    
                    // util is dismissed before replacing it; showPop dismisses it again inside its
                    // posted runnable.
                    if (util != null) {
                        /**退出页面消失*/
                        if (!util!!.isShow()) {
                            util!!.setdismiss()
                            showPop(show_msg, message)
                        }
                    } else {
                        showPop(show_msg, message)
                    }
                }
            
                159 -> {
                    val message = msg.obj as io.rong.imlib.model.Message
                    //显示弹窗，跳转
                    var show_msg = "\u4f60\u6536\u5230\u4e00\u6761\u6d88\u606f"
                    // The invite text is chosen only for a PRIVATE conversation whose content is
                    // an InviteMessage; a group message, or a private TextMessage, gets show_msg.
                    var show_msg2 = "\u4f60\u6536\u5230\u4e00\u6761\u9080\u7ea6\u6d88\u606f"
                    if (util != null) {
                    
                        if (!util!!.isShow()) {
                            util!!.setdismiss()
                    
                            if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                                if (message.content is InviteMessage) {
                                    showPop(show_msg2, message)
                                } else {
                                   showPop(show_msg, message)
                                }
                            } else {
                                showPop(show_msg, message)
                            }
                        }
                    } else {
                        // The same choice as the branch above, written as one condition.
                        if (message.conversationType == Conversation.ConversationType.PRIVATE && message.content is InviteMessage) {
                            showPop(show_msg2, message)
                        } else {
                            showPop(show_msg, message)
                        }
                    }
                }
            }
        }
    }

    var util: PopUtil? = null

    var view: View? = null
    /**
     * Anchors Pack_PopWindows at the first child of the content frame, which is the root of the
     * layout set through setContentView.
     */
    fun showPack(boxBean: BoxBean?, i: Int) {
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = content.getChildAt(0)
        Pack_PopWindows(applicationContext, rootView, boxBean, i)


    }

    /**
     * popwindows弹窗
     */
    fun showPop(show_msg: String?, message: io.rong.imlib.model.Message) {
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        // Returns without a popup if no layout has been set. The runnable runs later from the
        // view's queue, so the checks inside skip it if this activity or the current one has
        // become finishing or destroyed meanwhile.
        val rootView = content.getChildAt(0) ?: return
        rootView.post(Runnable {

            if (isDestroyed) {
                return@Runnable
            }
            if (isFinishing) {
                return@Runnable
            }
            util?.setdismiss()

            if (AppManager.getAppManager().currentActivity().isDestroyed) {
                return@Runnable
            }
            // The popup is attached to AppManager's current activity, which may not be this one.
            // The boolean is true only when this class's name equals that string.
            if (javaClass.name != "com.tm.match.view.activity.home.MicrophoneActivity")
                util = PopUtil(AppManager.getAppManager().currentActivity(), show_msg, false)
            else
                util = PopUtil(AppManager.getAppManager().currentActivity(), show_msg, true)

            util!!.setPopOnclickListener(object : PopUtil.PopOnclickListener {
                override fun Onclik() {
                    util!!.setdismiss()
                    // sysOrder messages are parsed with a MegTextBean from extra and an
                    // OrderMsgsBean from content; if the extra parses to null the click ends
                    // there. Type fast clears unread status and opens the order list. Any other
                    // type starts the room check for the room id, resets changNum to 0 and opens
                    // MainActivity with extra add.
                    if (message.targetId == "sysOrder") {
                        val textMessage = message.content as TextMessage
                        val type1 = object : TypeToken<MegTextBean>() {}.type
                        val textBean: MegTextBean = GsonHelper.gson.fromJson(textMessage.extra, type1) ?: return
                        val type = object : TypeToken<OrderMsgsBean>() {}.type
                        val listBean: OrderMsgsBean = GsonHelper.gson.fromJson(textMessage.content, type)

                        if (textBean.type == "fast") {
                            RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                            startActivity(Intent(this@TextBaseActivity, OrderMgsListActivity::class.java))

                        } else {
                            getRoomCheck(listBean.room.room_id)
                            MainActivity.changNum = 0
                            startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                        }
                    } else if (message.targetId.contains("system")) {
                        if (message.content is TextMessage) {
                            // Unread status is cleared for every system TextMessage click, even
                            // when the type below matches nothing.
                            RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                            val textMessage = message.content as TextMessage
                            val type1 = object : TypeToken<MegTextBean>() {}.type
                            val textBean: MegTextBean = GsonHelper.gson.fromJson(textMessage.extra, type1) ?: return
                            // createRoom treats data as a room id, apply passes it as groupid,
                            // guard opens MainActivity and band toasts the text, then opens the
                            // sex-change screen.
                            if (textBean.type == "createRoom") {
                                getRoomCheck(textBean.data)
                            } else if (textBean.type == "apply") {
                                startActivity(Intent(this@TextBaseActivity, Family_Msg_Activity::class.java).putExtra("groupid", textBean.data))
                            } else if (textBean.type == "guard") {
                                MainActivity.changNum = 0
                                startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                            } else if (textBean.type == "band") {
                                Toast.makeText(this@TextBaseActivity, textMessage.content + "", Toast.LENGTH_SHORT).show()
                                startActivity(Intent(this@TextBaseActivity, Change_Sex_Activity::class.java))
                            }
                        }
                    } else {
                        // Covers every message that is neither sysOrder nor system, for example a
                        // private chat.
                        if (checkboolean) {
                            MainActivity.changNum = 0
                            startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                        }
                    }


                }
            })
        })
    }

    /**打赏pop弹窗
     * @param gift_pushBean
     */
    fun showGiftPop(gift_pushBean: Gift_PushBean) {
        // The two branches differ only in the boolean given to GiftPopUtil. Because the listener
        // checks the same name, clicking finishes this activity in the first branch, and the
        // second branch's listener never finishes it.
        if (javaClass.name != "com.tm.match.view.activity.home.MicrophoneActivity")
            GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean, false).setPopOnclickListener(object : GiftPopUtil.PopOnclickListener {
                override fun Onclik() {
                    if (this@TextBaseActivity.javaClass.name != "com.tm.match.view.activity.home.MicrophoneActivity") {
                        finish()
                    }
                }
            })
        else
            GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean, true).setPopOnclickListener(object : GiftPopUtil.PopOnclickListener {
                override fun Onclik() {
                    if (this@TextBaseActivity.javaClass.name != "com.tm.match.view.activity.home.MicrophoneActivity") {
                        finish()
                    }
                }
            })
    
    }

    /**
     * 判断房间是否私密房
     */
    private fun getRoomCheck(room_id: String): Unit {
        val params = HttpParams()
        params.put("room_id", room_id, *kotlin.BooleanArray(0))
        // Posts room_id to URLs.ROOMCHECK and answers asynchronously; nothing is shown on failure
        // because only onSuccess is overridden.
        OkGo.post<String>(URLs.ROOMCHECK).params(params).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val type1 = object : TypeToken<BaseBean<ConversationCheckBean>>() {}.type
                // Gson throws here if the body is not JSON of the expected shape; a response whose
                // data is null simply ends the check.
                val bean: BaseBean<ConversationCheckBean> = GsonHelper.gson.fromJson(response.body(), type1)
                if (bean.data == null) return

                // Only a room with is_lock 1 and power 4 asks for a password; other values, for
                // example is_lock 1 with power 2, show nothing. The typed text is compared to
                // bean.data.password: a match dismisses the window and a mismatch shows a toast
                // and leaves it open.
                if (bean.data.is_lock == 1 && bean.data.power == 4) {
                    val window = Micriopone_Password_Popwindows(this@TextBaseActivity, (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
                    window.setPasswordListener { str ->
                        if (str == bean.data.password) {
                            window.dismiss()
                        } else {
                            Toast.makeText(this@TextBaseActivity, "\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show()
                        }
                    }
              
                }
            }
        })
    }

    /**
     * Looks for a running service whose class name matches exactly; an empty list returns false.
     * On newer Android versions getRunningServices reports only the caller's own services, so the
     * result covers only this app.
     */
    fun isServiceExisted(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(Integer.MAX_VALUE)
        if (serviceList.size <= 0) {
            return false
        }
        var i = 0
        // count is the last valid index, so the loop visits indices 0 through size-1; for three
        // services it checks 0, 1 and 2.
        val count = serviceList.size - 1
        while (i <= count) {
            if (serviceList[i].service.className == className) {
                return true
            }
            i++
        }
        return false
    }
}
