/*
 * Read-only contract for the emergency-alert query result: return code, count, schedule flag and
 * update and cache times.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 긴급재난 속보 조회API
 */
public interface UrgentRead extends IBaseItem, Serializable
{
    String getRtn_code();

    int getResult_count();

    String getUrgentschedule_yn();

    String getUpdate_date();

    String getCached_datetime();
}
