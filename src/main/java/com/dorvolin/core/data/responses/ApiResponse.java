package com.dorvolin.core.data.responses;

/**
 * The backend's reply body: {"status": 1 on success, "message": ..., "data": ...}. A Java class, so that
 * Moshi reads it reflectively (it refuses reflection on Kotlin classes).
 */
public class ApiResponse<T> {
    public int status;
    public String message;
    public T data;
}
