/*
 * Reads entity classes by reflection and turns them into LitePal schema models: a TableModel of
 * columns per class, relations between tables, association records, and generic tables for
 * collections of plain values. buildAssociationModels and buildAssociations both go through
 * scanClass, which checks each non-primitive declared field as a reference to another listed model
 * class or as a List or Set; mode 1 fills associationModels and genericModels, mode 2 fills
 * associations. Those collections are reused and cleared at the start of each build, and column
 * and relation field lists are cached per class name for the object's lifetime.
 */
package data.orm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.model.AssociationsInfo;
import org.litepal.exceptions.DatabaseGenerateException;
import org.litepal.parser.LitePalAttr;
import org.litepal.tablemanager.model.AssociationsModel;
import org.litepal.tablemanager.model.ColumnModel;
import org.litepal.tablemanager.model.GenericModel;
import org.litepal.tablemanager.model.TableModel;
import org.litepal.tablemanager.typechange.BlobOrm;
import org.litepal.tablemanager.typechange.BooleanOrm;
import org.litepal.tablemanager.typechange.DateOrm;
import org.litepal.tablemanager.typechange.DecimalOrm;
import org.litepal.tablemanager.typechange.NumericOrm;
import org.litepal.tablemanager.typechange.OrmChange;
import org.litepal.tablemanager.typechange.TextOrm;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

/**
 * the help class to build the Table or the Relation Table.
 */
public abstract class TableSchemaBuilder {

	/**
	 * Tried in this order by mapSqlType; the first mapper that returns a non-null SQL type wins.
	 */
	private OrmChange[] typeMappers = { new NumericOrm(), new TextOrm(),
			new BooleanOrm(), new DecimalOrm(), new DateOrm(), new BlobOrm() };

	/**
	 * Filled in mode 1; the same set object is cleared and reused by every buildAssociationModels
	 * call.
	 */
	private Collection<AssociationsModel> associationModels;

	/**
	 * Filled in mode 2; the same set object is cleared and reused by every buildAssociations call.
	 */
	private Collection<AssociationsInfo> associations;

	/**
	 * Filled in mode 1 by collections of supported plain values and by a class's collection of
	 * itself.
	 */
	private Collection<GenericModel> genericModels;

	/**
	 * Column fields per class name, filled lazily by getColumnFields and never evicted.
	 */
	private Map<String, List<Field>> entityFieldCache = new HashMap<>();

	/**
	 * Relation fields per class name, filled lazily by getRelationFields and never evicted.
	 */
	private Map<String, List<Field>> allFieldCache = new HashMap<>();

	/**
	 * store the field a reference Object field or a collection field relation into the associations.
	 */
	private void addAssociation(String className, String fieldClassName,
			String refClassName, Field field, Field reverseField, int relation) {
		// The relation code and both Field objects go onto the record; reverseField is null when
		// the other class has no field pointing back.
		AssociationsInfo association = new AssociationsInfo();
		association.setSelfClassName(className);
		association.setAssociatedClassName(fieldClassName);
		association.setClassHoldsForeignKey(refClassName);
		association.setAssociateOtherModelFromSelf(field);
		association.setAssociateSelfFromOtherModel(reverseField);
		association.setAssociationType(relation);
		associations.add(association);
	}

	/**
	 * Each class name is turned into its table name; toClassName names the side holding the
	 * foreign key and is null for relation code 3.
	 */
	private void addTableRelation(String className, String refClassName, String toClassName, int relation) {
		AssociationsModel tableRelation = new AssociationsModel();
		tableRelation.setTableName(DBUtility.getTableNameByClassName(className));
		tableRelation.setAssociatedTableName(DBUtility.getTableNameByClassName(refClassName));
		tableRelation.setTableHoldsForeignKey(DBUtility.getTableNameByClassName(toClassName));
		tableRelation.setAssociationType(relation);
		associationModels.add(tableRelation);
	}

	private void scanClass(String className, int type) {
		try {
			Class<?> refClass = Class.forName(className);
			// Only fields declared on this class are scanned, not inherited ones.
			Field fields[] = refClass.getDeclaredFields();

			for (Field field : fields) {
				// A primitive type is neither a model class nor a List or Set, so such fields are
				// skipped before the Column check.
				if (isColumnCandidate(field)) {
					Column column = field.getAnnotation(Column.class);
					if (column != null && column.ignore()) {
						continue;
					}
					// Both scans run on every remaining field; each returns without adding
					// anything when the field's type is not what it looks for.
					scanReferenceField(className, field, type);
					scanCollectionField(className, field, type);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			// A missing class is rethrown as DatabaseGenerateException after the stack trace is
			// printed.
			throw new DatabaseGenerateException("can not find a class named " + className);
		}
	}

	private ColumnModel createColumn(Field field) {
		// columnType is null when no mapper recognizes the field type.
		String columnType = mapSqlType(field.getType().getName());

		// Defaults used when the field has no Column annotation: nullable, not unique, empty
		// default value, no index.
		boolean isNullable = true;
		boolean isUnique = false;
		String defaultValue = "";
		boolean isIndex = false;

		Column annotation = field.getAnnotation(Column.class);
		if (annotation != null) {
			isNullable = annotation.nullable();
			isUnique = annotation.unique();
			defaultValue = annotation.defaultValue();
			isIndex = annotation.index();
		}

		ColumnModel column = new ColumnModel();
		column.setColumnName(DBUtility.convertToValidColumnName(field.getName()));
		column.setColumnType(columnType);
		column.setNullable(isNullable);
		column.setUnique(isUnique);
		column.setDefaultValue(defaultValue);
		column.setHasIndex(isIndex);
		return column;
	}

	private boolean isColumnCandidate(Field field) {
		return !field.getType().isPrimitive();
	}

	/**
	 * find out the relation carried by a collection field: to another model class
	 * (a table relation or an association) or to a generic element type
	 * (a generic relation table).
	 */
	private void scanCollectionField(String className, Field field, int type) throws ClassNotFoundException {
		// Only List and Set fields are handled; any other type returns without changes.
		if (isCollectionType(field.getType())) {
			String fieldClassName = getGenericElementName(field);
			// The element type is itself a listed model class, so its fields are searched for one
			// pointing back to className.
			if (LitePalAttr.getInstance().getClassNames().contains(fieldClassName)) {
				Field[] refFields = Class.forName(fieldClassName)
						.getDeclaredFields();

				boolean isSelfReference = false;
				for (Field refField : refFields) {
					if(!Modifier.isStatic(refField.getModifiers())) {
						Class<?> refFieldType = refField.getType();
						// The other class holds a plain field of this class: relation code 2, with
						// the element class holding the key.
						if (className.equals(refFieldType.getName())) {
							isSelfReference = true;
							// the referenced class holds a field of this class
							if (type == 1) {
								addTableRelation(className, fieldClassName, fieldClassName, 2);
							} else if (type == 2) {
								addAssociation(className, fieldClassName,
										fieldClassName, field, refField, 2);
							}
						} else if (isCollectionType(refFieldType)) {
							String refFieldClassName = getGenericElementName(refField);
							// Both sides hold collections of each other: in mode 1 a class's
							// collection of itself gets a generic table with an integer value
							// column, and any other pair gets a code 3 relation with no key
							// holder.
							if (className.equals(refFieldClassName)) {
								isSelfReference = true;
								if (type == 1) {
									// many to many
									if (className.equalsIgnoreCase(fieldClassName)) {
										GenericModel genericModel = new GenericModel();
										genericModel.setTableName(DBUtility
												.getGenericTableName(className, field.getName()));
										genericModel.setValueColumnName(DBUtility.getM2MSelfRefColumnName(field));
										genericModel.setValueColumnType("integer");
										genericModel.setValueIdColumnName(DBUtility.getGenericValueIdColumnName(className));
										genericModels.add(genericModel);
									} else {
										addTableRelation(className, fieldClassName, null, 3);
									}
								} else if (type == 2) {
									// In mode 2 a collection of the class itself adds no
									// association, even though isSelfReference is set.
									if (!className
											.equalsIgnoreCase(fieldClassName)) {
										addAssociation(className, fieldClassName,
												null, field, refField, 3);
									}
								}
							}
						}
					}
				}

				// With no field pointing back, the relation is code 2 and the element class holds
				// the key.
				if (!isSelfReference) {
					if (type == 1) {
						addTableRelation(className, fieldClassName, fieldClassName, 2);
					} else if (type == 2) {
						addAssociation(className, fieldClassName,
								fieldClassName, field, null, 2);
					}
				}
			} else if (BaseUtility.isGenericTypeSupported(fieldClassName)) {
				// A collection of supported plain values only adds a generic table in mode 1; mode
				// 2 adds nothing for it.
				if (type == 1) {
					GenericModel genericModel = new GenericModel();
					genericModel.setTableName(DBUtility.getGenericTableName(className, field.getName()));
					genericModel.setValueColumnName(DBUtility.convertToValidColumnName(field.getName()));
					// The value column type comes from the element's class name, so a List<String>
					// field goes through the same mappers as a String column.
					genericModel.setValueColumnType(mapSqlType(fieldClassName));
					genericModel.setValueIdColumnName(DBUtility.getGenericValueIdColumnName(className));
					genericModels.add(genericModel);
				}
			}
		}
	}

	/**
	 * find out the relation carried by a field whose type is a model class,
	 * and add it as a table relation or an association.
	 */
	private void scanReferenceField(String className, Field field, int type) throws ClassNotFoundException {
		Class<?> fieldType = field.getType();
		// Only fields whose type is one of the configured model class names are considered.
		if (LitePalAttr.getInstance().getClassNames().contains(fieldType.getName())) {
			Field[] refFields = Class.forName(fieldType.getName())
					.getDeclaredFields();

			boolean isSelfReference = false;
			// The loop doesn't stop at a match, so each non-static field of the other class that
			// points back adds its own entry.
			for (Field refField : refFields) {
				if(!Modifier.isStatic(refField.getModifiers())) {
					Class<?> refFieldType = refField.getType();
					// The other class holds a plain field of this class: relation code 1, with the
					// referenced class holding the key.
					if (className.equals(refFieldType.getName())) {
						isSelfReference = true;
						if (type == 1) {
							addTableRelation(className, fieldType.getName(), fieldType.getName(), 1);

						} else if (type == 2) {
							addAssociation(className, fieldType.getName(),
									fieldType.getName(), field, refField, 1);
						}

					} else if (isCollectionType(refFieldType)) {
						String refFieldClassName = getGenericElementName(refField);
						// The other class holds a collection of this class: relation code 2, with
						// className holding the key.
						if (className.equals(refFieldClassName)) {
							isSelfReference = true;
							if (type == 1) {
								addTableRelation(className, fieldType.getName(), className, 2);
							} else if (type == 2) {
								addAssociation(className, fieldType.getName(),
										className, field, refField, 2);
							}
						}
					}
				}
			}

			// With no field pointing back, the relation is code 1, the referenced class holds the
			// key, and the reverse field is null in mode 2.
			if (!isSelfReference) {
				if (type == 1) {
					addTableRelation(className, fieldType.getName(), fieldType.getName(), 1);

				} else if (type == 2) {
					addAssociation(className, fieldType.getName(),
							fieldType.getName(), field, null, 1);
				}
			}
		}
	}

	private void collectColumnFields(Class<?> clazz, List<Field> result) {
		// Recursion stops at LitePalSupport or Object, so their fields never become columns.
		if (clazz != LitePalSupport.class && clazz != Object.class) {
			Field[] fields = clazz.getDeclaredFields();
			if (fields.length > 0) {
				for (Field field : fields) {
					Column column = field.getAnnotation(Column.class);
					if (column != null && column.ignore()) {
						continue;
					}
					// Static fields are excluded; only types accepted by
					// BaseUtility.isFieldTypeSupported become columns.
					if (!Modifier.isStatic(field.getModifiers()) && BaseUtility.isFieldTypeSupported(field.getType().getName())) {
						result.add(field);
					}
				}
			}

			// Superclass fields are appended after the subclass's own, so the list runs from the
			// most derived class upward.
			collectColumnFields(clazz.getSuperclass(), result);
		}
	}

	private void collectRelationFields(Class<?> clazz, List<Field> result) {
		if (clazz != LitePalSupport.class && clazz != Object.class) {
			Field[] fields = clazz.getDeclaredFields();
			if (fields.length > 0) {
				for (Field field : fields) {
					Column column = field.getAnnotation(Column.class);
					if (column != null && column.ignore()) {
						continue;
					}
					// Only non-static List or Set fields go on to the element-type check.
					if (!Modifier.isStatic(field.getModifiers()) && this.isCollectionType(field.getType())) {
						// clazz is the class at this recursion level, so on a superclass the
						// self-collection test compares against the superclass's own name.
						String fieldClassName = this.getGenericElementName(field);
						// Kept when the element type passes BaseUtility.isGenericTypeSupported or names
						// this class itself, ignoring case.
						if (BaseUtility.isGenericTypeSupported(fieldClassName) || clazz.getName().equalsIgnoreCase(fieldClassName)) {
							result.add(field);
						}
					}
				}
			}

			this.collectRelationFields(clazz.getSuperclass(), result);
		}
	}


	/**
	 * Scans one class in mode 2; the returned set is the shared field and the next call clears it,
	 * so copy it to keep the results.
	 */
	protected Collection<AssociationsInfo> buildAssociations(String className) {
		if(associations == null) {
			associations = new HashSet<AssociationsInfo>();
		}

		associations.clear();
		scanClass(className, 2);
		return associations;
	}


	/**
	 * get the java entity clazz into a table and add the table to the table set.
	 */
	protected Collection<AssociationsModel> buildAssociationModels(List<String> classNames) {
		// Generic models are cleared here too, so getGenericModels reflects only the last call.
		if(associationModels == null) {
			associationModels = new HashSet<AssociationsModel>();
		}

		if(genericModels == null) {
			genericModels = new HashSet<GenericModel>();
		}

		associationModels.clear();
		genericModels.clear();

		// Each class is scanned in mode 1, and all results accumulate in the same two sets.
		for (String className : classNames) {
			scanClass(className, 1);
		}
		return associationModels;
	}

	/**
	 * Takes a name as returned by Class.getName() and returns null if no mapper matches it.
	 */
	protected String mapSqlType(String fieldType) {
		String sqlType = null;
		for (OrmChange mapper : typeMappers) {
			if ((sqlType = mapper.object2Relation(fieldType)) != null) {
				break;
			}
		}

		return sqlType;
	}

	protected String foreignKeyName(String className) {
		// Appends "_id" before the case change, so "Song" becomes "Song_id" ahead of
		// BaseUtility.changeCase.
		return BaseUtility.changeCase(className + "_id");
	}

	/**
	 * Null before the first buildAssociationModels call.
	 */
	protected Collection<GenericModel> getGenericModels() {
		return genericModels;
	}
	
	/**
	 * Returns null for a raw collection type; the first type argument is cast to Class, which
	 * throws ClassCastException for a wildcard or type variable argument.
	 */
	protected Class<?> getGenericElementClass(Field collectionField) {
		Type genericType = collectionField.getGenericType();
		if (genericType != null) {
			if (genericType instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) genericType;
				return (Class<?>) pt.getActualTypeArguments()[0];
			}
		}
		return null;
	}

	protected String getGenericElementName(Field collectionField) {
		Class<?> clazz = getGenericElementClass(collectionField);
		if(clazz != null) {
			return clazz.getName();
		}

		return null;
	}

	/**
	 * Callers receive the cached list itself, so changes to it affect later calls for the same
	 * class.
	 */
	protected List<Field> getColumnFields(String className) {
		List<Field> fields = entityFieldCache.get(className);
		if(fields == null) {
			fields = new ArrayList<Field>();
			Class<?> clazz;
			try {
				// An unknown class throws DatabaseGenerateException and nothing is cached.
				clazz = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new DatabaseGenerateException("can not find a class named " + className);
			}

			collectColumnFields(clazz, fields);
			entityFieldCache.put(className, fields);
		}
		return fields;
	}

	/**
	 * Works like getColumnFields, with the same caching and the same exception for an unknown
	 * class.
	 */
	protected List<Field> getRelationFields(String className) {
		List<Field> fields = allFieldCache.get(className);
		if(fields == null) {
			fields = new ArrayList<Field>();
			Class<?> clazz;
			try {
				clazz = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new DatabaseGenerateException("can not find a class named " + className);
			}

			collectRelationFields(clazz, fields);
			allFieldCache.put(className, fields);
		}
		return fields;
	}

	/**
	 * build the table model of the given class from its column fields.
	 */
	protected TableModel buildTable(String className) {
		String tableName = DBUtility.getTableNameByClassName(className);
		TableModel table = new TableModel();
		table.setTableName(tableName);
		table.setClassName(className);
		// Columns are added in the order getColumnFields returns, subclass fields first.
		for (Field field : getColumnFields(className)) {
			table.addColumnModel(createColumn(field));
		}

		return table;
	}
	
	protected boolean isCollectionType(Class<?> fieldType) {	
		return isListType(fieldType) || isSetType(fieldType);
	}

	protected boolean isIdColumn(String columnName) {
		// Matches "_id" or "id" in any letter case.
		return "_id".equalsIgnoreCase(columnName) || "id".equalsIgnoreCase(columnName);
	}

	protected boolean isListType(Class<?> fieldType) {
		return List.class.isAssignableFrom(fieldType);
	}

	protected boolean isSetType(Class<?> fieldType) {
		return Set.class.isAssignableFrom(fieldType);
	}
}
