/*
 * Holds the settings for one request as a mutable, Serializable value: an identifier, a group,
 * ordered headers, priority, network type, tag, enqueue action, an auto-start flag, a retry limit
 * and extras. Priority, network type and enqueue action start from FetchDefaults, and extras start
 * as Extras.EMPTY. equals, hashCode and toString all cover the same ten fields, so two instances
 * with equal settings compare equal and hash alike.
 */
package app.request

import aa.FetchDefaults
import ba.Extras
import java.io.Serializable
import java.util.LinkedHashMap

class RequestInfo : Serializable {
    var identifier = 0L
    var groupId = 0
    /**
     * The reference is fixed but callers fill in the entries; LinkedHashMap keeps insertion order
     * when iterating, though map equality in equals ignores that order.
     */
    val headers = LinkedHashMap<String, String>()
    var priority: Priority = FetchDefaults.DEFAULT_PRIORITY
    var networkType: NetworkType = FetchDefaults.DEFAULT_NETWORK_TYPE
    var tag: String? = null
    var enqueueAction: EnqueueAction = FetchDefaults.DEFAULT_ENQUEUE_ACTION
    var downloadOnEnqueue: Boolean = true
    var autoRetryMaxAttempts: Int = 0
    var extras: Extras = Extras.EMPTY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass never equals a plain
        // RequestInfo.
        if (javaClass != other?.javaClass) return false

        other as RequestInfo

        if (identifier != other.identifier) return false
        if (groupId != other.groupId) return false
        if (headers != other.headers) return false
        if (priority != other.priority) return false
        if (networkType != other.networkType) return false
        if (tag != other.tag) return false
        if (enqueueAction != other.enqueueAction) return false
        if (downloadOnEnqueue != other.downloadOnEnqueue) return false
        if (extras != other.extras) return false
        if (autoRetryMaxAttempts != other.autoRetryMaxAttempts) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is mutable, so changing one after the object is used as a key in a
        // hash-based set or map changes this value, and the entry can then no longer be found.
        var result = identifier.hashCode()
        result = 31 * result + groupId
        result = 31 * result + headers.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + networkType.hashCode()
        // A null tag adds 0, so two requests that both have no tag still hash alike.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + enqueueAction.hashCode()
        result = 31 * result + downloadOnEnqueue.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + autoRetryMaxAttempts
        return result
    }

    override fun toString(): String {
        return "RequestInfo(identifier=$identifier, groupId=$groupId, headers=$headers, priority=$priority, networkType=$networkType, tag=$tag, enqueueAction=$enqueueAction, downloadOnEnqueue=$downloadOnEnqueue, autoRetryMaxAttempts=$autoRetryMaxAttempts, extras=$extras)"
    }
}
