/*
 * Declares the alarm data calls as suspend-style methods. Each takes a Continuation and returns
 * Object, except getAll, which returns a Flow of the full alarm list instead.
 */
package alarm;

import java.util.List;

import kotlinx.datetime.LocalTime;

import entity.AlarmEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AlarmDao {
    Object getById(long id, Continuation<? super AlarmEntity> continuation);

    Flow<List<AlarmEntity>> getAll();

    Object getAllOnce(Continuation<? super List<AlarmEntity>> continuation);

    Object getEnabledAlarms(Continuation<? super List<AlarmEntity>> continuation);

    Object insertAll(List<AlarmEntity> list, Continuation<? super List<Long>> continuation);

    Object count(Continuation<? super Integer> continuation);

    Object updateEnabled(long id, boolean enabled, Continuation<? super Unit> continuation);

    Object updateLocalTime(long id, LocalTime localTime, Continuation<? super Unit> continuation);
}
