package app.chat.audio;

/** A tip message row of the customer-service chat: its text in the middle, with no avatar or bubble. */
public class DensityKt extends NotificationMsgViewHolder {
}
