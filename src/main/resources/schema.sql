-- Tables of the event module. Applied at every start: each statement leaves existing tables and rows alone.

create table if not exists sys_param (
	id int auto_increment primary key,
	paramName varchar(100) not null unique,
	paramValue text,
	isActive tinyint not null default 1
);

create table if not exists apiToken (
	id int auto_increment primary key,
	deviceId varchar(255) not null,
	token varchar(1000) not null,
	apiKey varchar(255),
	isActive tinyint not null default 1,
	createdDate datetime not null default current_timestamp,
	updatedDate datetime
);

create table if not exists eventCategory (
	id int auto_increment primary key,
	categoryName varchar(255) not null,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists eventType (
	id int auto_increment primary key,
	eventTypeName varchar(255) not null,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists eventSource (
	id int auto_increment primary key,
	sourceName varchar(255) not null,
	description varchar(1000),
	isOtherSource tinyint not null default 0,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists eventHandler (
	id int auto_increment primary key,
	handlerName varchar(255) not null,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists entity (
	id int auto_increment primary key,
	tableName varchar(255) not null,
	entityName varchar(255) not null,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists entityParameter (
	id int auto_increment primary key,
	entityId int not null,
	entityParameterName text,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists event (
	id int auto_increment primary key,
	eventCategoryId int not null,
	eventTypeId int not null,
	eventSourceId int not null,
	eventHandlerId int not null,
	eventName varchar(255) not null,
	description varchar(1000),
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists eventParameters (
	id int auto_increment primary key,
	eventId int not null,
	eventSourceId int not null,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

create table if not exists eventParameterDetail (
	id int auto_increment primary key,
	eventParameterId int not null,
	entityId int not null,
	entityParameterName varchar(255),
	variableName varchar(255),
	description varchar(1000)
);

create table if not exists eventTemplate (
	id int auto_increment primary key,
	eventSourceId int not null,
	eventId int not null,
	msgTemplate text,
	isActive tinyint not null default 1,
	isApproved tinyint not null default 1,
	createdBy varchar(100),
	updatedBy varchar(100),
	insertTimeStamp datetime not null default current_timestamp,
	updateTimeStamp datetime
);

-- isActive 1: pending, 0: marked used.
create table if not exists eventLog (
	id int auto_increment primary key,
	eventCategoryId int,
	eventTypeId int,
	eventSourceId int,
	eventHandlerId int,
	eventId int,
	contactId varchar(100),
	eventArgs text,
	eventLog text,
	status varchar(100),
	eventDateTime datetime not null default current_timestamp,
	isActive tinyint not null default 1,
	updateTimeStamp datetime
);

-- Parameters read by name. eventEntityDB names the database the program uses; the two source
-- queries each select one string column: the screens an event can come from.
insert ignore into sys_param (paramName, paramValue) values
	('eventEntityDB', database()),
	('eventCategoryType', 'Automatic,Manual'),
	('eventHandler', 'Communication'),
	('eventType', 'Email,SMS'),
	('eventSourceMenuQuery', 'select ''Event'''),
	('eventSourceSubMenuQuery', 'select ''Event Category'' union all select ''Event Type'' union all select ''Event Source'' union all select ''Event Handler'' union all select ''Entity'' union all select ''Entity Parameter'' union all select ''Event Parameter'' union all select ''Event Message Template''');
