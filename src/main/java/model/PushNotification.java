/*
 * Holds one notification's values as plain fields, each with a getter and a setter that store and
 * return it unchanged, with no checks. Fields that were never set read as null for the Strings, 0
 * for id and dismissAfter, and false for the two flags, so readers must allow for those defaults.
 */
package model;

/**
 * A push notification as NotificationHelper reads it from a message or an Intent, kept in the
 * NOTIFICATION_LIST preference.
 */
public class PushNotification {
    /**
     * The id is a plain int, so an id that was never set reads as 0.
     */
    private int id;
    private String title;
    private String body;
    private String notificationTitle;
    private String itemType;
    private String itemId;
    private String url;
    private String image;
    private String tileType;
    /**
     * The two boolean flags are read through isOngoing() and isShowBuy() and written through
     * setOngoing and setShowBuy, not through names that keep the "is" prefix.
     */
    private boolean isOngoing;
    private boolean isShowBuy;
    private String phoneNumber;
    private String topicUrl;
    /**
     * Stored as a long with no unit check; 0 is both the default and any value set as 0.
     */
    private long dismissAfter;
    private String courseId;
    private String roomId;
    /**
     * This is held as a String, not a boolean, so callers compare its text, and a null means it
     * was never set.
     */
    private String isFolderWise;
    /**
     * The timestamp is kept as text; it is neither parsed nor checked here.
     */
    private String timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTileType() {
        return tileType;
    }

    public void setTileType(String tileType) {
        this.tileType = tileType;
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    public void setOngoing(boolean ongoing) {
        isOngoing = ongoing;
    }

    public boolean isShowBuy() {
        return isShowBuy;
    }

    public void setShowBuy(boolean showBuy) {
        isShowBuy = showBuy;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public long getDismissAfter() {
        return dismissAfter;
    }

    public void setDismissAfter(long dismissAfter) {
        this.dismissAfter = dismissAfter;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIsFolderWise() {
        return isFolderWise;
    }

    public void setIsFolderWise(String isFolderWise) {
        this.isFolderWise = isFolderWise;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
