package reflect.descriptors;

public interface Declaration extends DeclarationBase, UpdateInfo {}
