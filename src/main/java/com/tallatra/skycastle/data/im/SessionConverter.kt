/*
 * Converts SessionType to and from its integer type code for storage.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.dao.SessionType

class SessionConverter {
    fun fromUserRelationString(value: Int?): SessionType? {
        return convertToEntityProperty(value)
    }

    fun userRelationToString(messageType: SessionType?): Int? {
        return messageType?.type
    }

    /**
     * Null maps to null, and a code that matches no SessionType falls back to Private instead of
     * null.
     */
    fun convertToEntityProperty(databaseValue: Int?): SessionType? {
        if (databaseValue == null) return null
        for (relation in SessionType.values()) {
            if (relation.type == databaseValue) {
                return relation
            }
        }
        return SessionType.Private
    }
}
