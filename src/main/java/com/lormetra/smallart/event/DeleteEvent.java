package com.lormetra.smallart.event;

/**
 * Marker event with no fields: delete the checked videos.
 */
public class DeleteEvent {
}
