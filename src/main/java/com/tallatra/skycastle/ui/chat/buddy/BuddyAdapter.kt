/*
 * Binds each User row of the buddy list into a BuddyItemBinding: avatar background and image,
 * nickname, gender icon, unread dot and a status line. The status line shows the map name when the
 * user is in a game, or the online text otherwise. The in-game check takes priority over the
 * online check.
 */
package com.tallatra.skycastle.ui.chat.buddy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.BuddyItemBinding
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.ui.widget.viewBingingAdapter.BaseViewBindingAdapter
import com.tallatra.skycastle.ui.widget.viewBingingAdapter.BaseViewBingingHolder
import com.component.util.pictureLoading.ProxyPictureLoad

@Suppress("OverridingDeprecatedMember")
class BuddyAdapter : BaseViewBindingAdapter<User, BaseViewBingingHolder<BuddyItemBinding>>(R.layout.buddy_item) {
    override fun convert(holder: BaseViewBingingHolder<BuddyItemBinding>, item: User) {
        // 背景颜色
        var headBackground = context.resources.getColor(R.color.color_e8e7e7)
        // Color.parseColor throws on a string it cannot parse. The error is then logged and the
        // default colour from R.color.color_e8e7e7 stays.
        try {
            if (item.headBackground != null) {
                headBackground = Color.parseColor(item.headBackground)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.viewBind.run {
            // 联系人头像
            ivBuddyHead.setBackgroundColor(headBackground)
            ProxyPictureLoad.instance.load(context, item.headIcon, headBackground, ivBuddyHead)
            // 联系人昵称
            buddyNickName.text = item.nick
            // 联系人性别
            ivGender.visibility = View.VISIBLE
            // Only "f" and "m" get an icon; any other value, including null, hides it.
            when (item.gender) {
                GENDER_F -> ivGender.setImageResource(R.mipmap.home_detail_female)
                GENDER_M -> ivGender.setImageResource(R.mipmap.home_detail_male)
                else -> ivGender.visibility = View.GONE
            }
            if (item.unRead) {
                buddyUnreadState.visibility = View.VISIBLE
            } else {
                buddyUnreadState.visibility = View.GONE
            }
            // This is reset to visible on each bind because a recycled row may have had it hidden
            // by the offline branch below.
            statusFlag.visibility = View.VISIBLE
            // Flag "1" means in game. The map name, or empty text, replaces the status, and the
            // return skips the online check, so in-game wins over online.
            if (item.flag == FLAG_1) {
                // 游戏中
                firendGameIcon.visibility = View.VISIBLE
                buddyOnlineIcon.visibility = View.GONE
                firendDes.text = item.mapName ?: ""
                return
            } else {
                firendGameIcon.visibility = View.GONE
            }
            // onLine "0" shows the online icon and text; any other value hides the whole status
            // area.
            if (item.onLine == ONLINE_0) {
                buddyOnlineIcon.visibility = View.VISIBLE
                firendDes.text = StringUtils.getString(R.string.text_online2_count)
            } else {
                statusFlag.visibility = View.GONE
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int, from: LayoutInflater): BaseViewBingingHolder<BuddyItemBinding> {
        // attachToRoot is false because the list adds the row to parent itself.
        return BaseViewBingingHolder(BuddyItemBinding.inflate(from, parent, false))
    }

    companion object {
        private const val FLAG_1 = "1"
        private const val GENDER_F = "f"
        private const val GENDER_M = "m"
        private const val ONLINE_0 = "0"
    }

}
