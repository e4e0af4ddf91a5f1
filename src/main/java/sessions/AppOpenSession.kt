package sessions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** One row per day the app was opened (table app_open_session of app_db). */
@Entity(tableName = "app_open_session")
data class AppOpenSession(
    @PrimaryKey @ColumnInfo(name = "time_stamp") val timeStamp: Date,
)
