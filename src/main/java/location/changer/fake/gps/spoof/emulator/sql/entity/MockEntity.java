package location.changer.fake.gps.spoof.emulator.sql.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of mock_history: a location that was mocked (map or joystick), newest with the highest id.
 */
@Entity(tableName = "mock_history")
public class MockEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public double latitude;
    public double longitude;
    public String address;

    public MockEntity(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
