/*
 * Stores event parameter sets as one header row in eventParameters, with child rows in
 * eventParameterDetail linked by eventParameterId. Saving inserts the header first, reads back its
 * generated key, and only then inserts each detail with that key, all inside one transaction.
 * Updating writes the header, soft-deletes it and its details through deleteEventParameter, and
 * then inserts a fresh header with fresh details, so readers find the active set under a new id.
 * Reads filter headers on isActive = 1, while details have no such flag and are removed outright.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventParameterDao;
import com.vallario.event.web.dto.EventParameterDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository
public class EventParameterDaoImpl implements IEventParameterDao{
	
	@Autowired	
	private JdbcTemplate jdbcTemplate;
	
	@Autowired	
	private NamedParameterJdbcTemplate namedParamJdbcTemplate;

	// method for getting all data
	@Override
	public List<EventParameterDTO> getEventParameter() {
		// The LEFT joins keep parameters whose event or source is missing, with null names. The
		// source name comes through the event's own eventSourceId, and the alias lets it map onto
		// the eventSourceName property.
		return jdbcTemplate.query("select p.*, m.eventName, es.sourceName as eventSourceName from eventParameters p LEFT join event m on m.id = p.eventId LEFT join eventSource es on es.id = m.eventSourceId "
				+ "where p.isActive = 1",new BeanPropertyRowMapper(EventParameterDTO.class));
	}

	// method for insert data
	@Override
	@Transactional
	public int saveEventParameter(EventParameterDTO eventParameter) {
		// Returns 2 without writing when an active header already exists for the same source and
		// event. The argument order is source then event, matching getEventParameterBySource.
		if(getEventParameterBySource(eventParameter.getEventSourceId(), eventParameter.getEventId())==null) {
			try {
				int eventParameterId=insertEventParameter(eventParameter);
				for(EventParameterDetailDTO eventParameterDetail:eventParameter.getEventParameterDetail()) {
					// Each detail DTO passed in is changed in place, so that it carries the new
					// header id before it is inserted.
					eventParameterDetail.setEventParameterId(eventParameterId);
					insertEventParameterDetail(eventParameterDetail);
				}
				return 1;
				}
			catch(Exception e) {
									// Any exception is turned into 0 here, and the header insert is
									// rolled back. That includes a null detail list, which throws
									// when the loop starts.
									TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
									return 0;
								}
			}
		return 2;
	}
	
	// method for inserting one parameter detail row
	private int insertEventParameterDetail(EventParameterDetailDTO eventParameterDetail) {
		BeanPropertySqlParameterSource params= new BeanPropertySqlParameterSource(eventParameterDetail);
		// The named placeholders are read from the detail's getters, so eventParameterId must
		// already be set before this call.
		return namedParamJdbcTemplate.update("insert into eventParameterDetail set eventParameterId=:eventParameterId, entityId=:entityId, entityParameterName=:entityParameterName,"
				+ " variableName=:variableName, description=:description",params);
	}

	// method for inserting the parameter and returning its generated id
	private int insertEventParameter(EventParameterDTO eventParameterDTO) {
	
		KeyHolder keyHolder = new GeneratedKeyHolder();
		jdbcTemplate.update(connection->{
			PreparedStatement ps=connection.prepareStatement("insert into eventParameters set eventId=?, eventSourceId=?," + "createdBy=?",
					Statement.RETURN_GENERATED_KEYS);
			ps.setInt(1, eventParameterDTO.getEventId());
			ps.setInt(2, eventParameterDTO.getEventSourceId());
			ps.setString(3, eventParameterDTO.getCreatedBy());
			return ps;
		}, keyHolder);
		// This id is the link written into every detail row inserted afterwards.
		return keyHolder.getKey().intValue();
		
	}

	// method for update data
	@Override
	@Transactional
	public int updateEventParameter(EventParameterDTO eventParameterDTO) {
		BeanPropertySqlParameterSource params= new BeanPropertySqlParameterSource(eventParameterDTO);
		// The new values are written onto the existing row, which the next step marks inactive, so
		// the retired row holds the updated fields too. The where clause ignores isActive, so an
		// already inactive id also goes through the replace steps.
		int isUpdated = namedParamJdbcTemplate.update("update eventParameters set eventId=:eventId, eventSourceId=:eventSourceId,"
				+ "updatedBy=:updatedBy, updateTimeStamp=now() where id=:id",params);
	
		// Only after exactly one row is updated is that row soft-deleted with its details
		// hard-deleted. A fresh header is then inserted, so the active version ends up with a new
		// id and the id passed in is left inactive. Exceptions here are not caught, and roll the whole
		// update back.
		if(isUpdated==1) {
			deleteEventParameter(eventParameterDTO);
			int eventParameterId=insertEventParameter(eventParameterDTO);
			// The detail DTOs are pointed at the new header id in place, while the DTO's own id
			// field still names the retired row.
			for(EventParameterDetailDTO eventParameterDetail:eventParameterDTO.getEventParameterDetail()) {
				eventParameterDetail.setEventParameterId(eventParameterId);
				insertEventParameterDetail(eventParameterDetail);
				
				}
			}
		// Returns the header update count. It is 1 after the replace steps have run, and 0 when no
		// row has the id and nothing else was done.
		return isUpdated;
	}

	
	// method for delete
	@Override
	public int deleteEventParameter(EventParameterDTO eventParameterDTO) {

		Object[] args=new Object[] {eventParameterDTO.getUpdatedBy(), eventParameterDTO.getId()};
		// Details are hard-deleted only when exactly one header row was soft-deleted. The returned
		// count covers the header alone.
		int isDelete =jdbcTemplate.update("update eventParameters set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?",args);
		if(isDelete==1) {deleteEventParameterDetail(eventParameterDTO);}
		return isDelete;
	}
	
	// method for delete parameter detail data
	private int deleteEventParameterDetail(EventParameterDTO eventParameterDTO) {
		Object[] deleteArgs=new Object[] {eventParameterDTO.getId()};
		// Removes every detail row of this header id, with no flag filter.
		return jdbcTemplate.update("delete from eventParameterDetail where eventParameterId=?",deleteArgs);
	}

	// method for get data by source and event
	@Override
	public EventParameterDTO getEventParameterBySource(int eventSourceId, int eventId) {
		Object[] args= {eventSourceId, eventId};
		// The first active match wins, and the result is null when there is none.
		List<EventParameterDTO> eventParameterList = jdbcTemplate.query("select * from eventParameters where eventSourceId = ? and eventId = ? and isActive = 1",args,new BeanPropertyRowMapper(EventParameterDTO.class));
		if(!eventParameterList.isEmpty()) {return eventParameterList.get(0);}
		return null;
	}

	@Override
	public EventParameterDTO getEventParameterById(int id) {
		Object[] args= {id};
		// Both p.eventSourceId and the event's eventSourceId are selected under the same column
		// name. Only active headers match.
		List<EventParameterDTO> eventParameterList = jdbcTemplate.query("select p.*, m.eventSourceId from eventParameters p LEFT join event m on m.id = p.eventId where p.id=? and p.isActive = 1",args,
				new BeanPropertyRowMapper(EventParameterDTO.class));
		if(!eventParameterList.isEmpty()) {return eventParameterList.get(0);}
		return null;
	}
	
	@Override
	public EventParameterDTO getEventParameterByEvent(int eventId){
		Object[] args= {eventId};
		// Matches on the event alone, so when several sources have an active set for the same
		// event, only the first row returned is used. The inner join skips headers whose event row
		// is missing.
		List<EventParameterDTO> eventParameterList = jdbcTemplate.query("select p.*, m.eventName from eventParameters p inner join event m on m.id = p.eventId where p.isActive = 1 and p.eventId=?",args,
				new BeanPropertyRowMapper(EventParameterDTO.class));
		if(!eventParameterList.isEmpty()) {return eventParameterList.get(0);}
		return null;
	}
	
	@Override
	public List<EventParameterDetailDTO> getEventParameterDetail(int eventParameterId){
		Object[] args= {eventParameterId};
		// There is no isActive filter because retired details are deleted rather than flagged. The
		// inner join drops details whose entity row is missing.
		return jdbcTemplate.query("select ed.*, e.entityName from eventParameterDetail ed join entity e on ed.entityId = e.id where ed.eventParameterId=?",args,
				new BeanPropertyRowMapper(EventParameterDetailDTO.class));
	}
}
