package reflect.descriptors;

public interface Declared extends UpdateInfo {}
