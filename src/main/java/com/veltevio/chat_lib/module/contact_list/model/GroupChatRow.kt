package com.veltevio.chat_lib.module.contact_list.model

import f.GroupChatItem

/** A row of the group list: the group, and from the IM its unread count and latest message. */
class GroupChatRow(val group: GroupChatItem, val unreadCount: Int, val lastMessage: String, val lastTime: Long)
